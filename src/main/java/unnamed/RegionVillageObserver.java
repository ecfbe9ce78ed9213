/*
 * Handles a region lookup response by refilling the view's village picker items. It then restores
 * the village field's label and object from the entry whose code matches the field's text, and
 * finally notifies the view's change listener.
 */
package unnamed;

import com.syrira.apps.data.local.CreateAddressItem;
import com.syrira.apps.data.models.response.GetRegionResponse;
import com.syrira.apps.data.models.v2.RegionVillagesModel;

import java.util.Objects;

public final class RegionVillageObserver extends ResultCallback<ApiResponse<GetRegionResponse>> {

    public RegionVillageObserver(ContentBinding view, BaseViewModel viewModel, Action action) {
        super(viewModel, action);
        this.view = view;
    }

    @Override
    public void onResult(ApiResponse<GetRegionResponse> t) {
        ContentBinding view = this.view;
        GetRegionResponse response = t.body;
        // A null body, or a missing or empty village list, leaves the existing picker items
        // untouched.
        if (response != null && response.getDataVillages() != null && !response.getDataVillages().isEmpty()) {
            view.villageItems.clear();
            for (RegionVillagesModel model : response.getDataVillages()) {
                SinglePickerItem pickerItem = new SinglePickerItem<>();
                pickerItem.model = model;
                pickerItem.setLabel(model.getVillageName());
                view.villageItems.add(pickerItem);
            }

            // The field is checked again below instead of using else, so matching still runs if
            // onEmptySelection leaves text in the field.
            if (view.villageField.getTextValue().length() == 0) {
                view.onEmptySelection();
            }

            if (view.villageField.getTextValue().length() != 0) {
                for (SinglePickerItem pickerItem : view.villageItems) {
                    Object model = pickerItem.model;
                    // Each matching entry overwrites the label and object, so when codes are
                    // duplicated the last match wins.
                    if (model != null && Objects.equals(((RegionVillagesModel) model).getVillageCode(), view.villageField.getTextValue())) {
                        CreateAddressItem field = view.villageField;
                        field.setLabelValue(((RegionVillagesModel) model).getVillageName());
                        view.villageField.setObjectValue(pickerItem.model);
                    }
                }
                // Runs whenever the field holds text, even if no village code matched.
                view.changeListener.onChange(view.villageField.getIndex(), view.villageField);
            }
        }
    }

    private final ContentBinding view;

}
