package unnamed;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

/**
 * District spinner of the store search: loads the district's villages.
 */
public class DistrictSelectedListener implements AdapterView.OnItemSelectedListener {

    public final StoreSearchDialog dialog;
    public final StoreSelectionListener callback;

    public DistrictSelectedListener(StoreSearchDialog dialog, StoreSelectionListener callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the select prompt.
        if (position <= 0) {
            return;
        }
        dialog.kelurahanId = "";
        dialog.villageSpinner.setEnabled(false);
        dialog.villageCallback = callback;
        dialog.getLocationController().getVillages(dialog.districts.get(position - 1).getSubdistrictCode(), dialog.villageResponse);
        if (callback != null) {
            callback.onClick(position - 1, null);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
