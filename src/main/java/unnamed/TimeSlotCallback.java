package unnamed;

import com.syrira.apps.data.models.response.SchedulesInfosModel;
import com.syrira.apps.data.models.response.checkout.StoreTimeSlotsResponse;
import com.syrira.apps.data.models.response.checkout.TimeSlotsResponse;

/**
 * The choice made in the date and time spinners of the checkout's seller section: a schedule, a
 * time slot of a store's day, or no slot at all.
 */
public interface TimeSlotCallback {

    void onSelected(SchedulesInfosModel dataset);

    void onSelected(TimeSlotsResponse timeslot, StoreTimeSlotsResponse tsr);

    void onDeselected();
}
