/*
 * A callback interface with two overloaded selection events, one taking a schedule and one taking
 * a time-slot response with its store slots, plus a deselection event.
 */
package unnamed;

import com.syrira.apps.data.models.response.SchedulesInfosModel;
import com.syrira.apps.data.models.response.checkout.StoreTimeSlotsResponse;
import com.syrira.apps.data.models.response.checkout.TimeSlotsResponse;

public interface ScheduleSelectionListener {

    void onSelected(SchedulesInfosModel schedule);
    void onSelected(TimeSlotsResponse timeSlotsResponse, StoreTimeSlotsResponse storeTimeSlots);
    void onDeselected();

}
