package unnamed;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

/**
 * City spinner of the store search: loads the city's districts and clears the villages.
 */
public class CitySelectedListener implements AdapterView.OnItemSelectedListener {

    public final StoreSearchDialog dialog;
    public final StoreSelectionListener callback;

    public CitySelectedListener(StoreSearchDialog dialog, StoreSelectionListener callback) {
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
        dialog.districtSpinner.setEnabled(false);
        dialog.villageSpinner.setEnabled(false);
        dialog.villageSpinner.setAdapter(dialog.createAdapter(new ArrayList<>(dialog.villageNames.subList(0, 1))));
        dialog.districtCallback = callback;
        dialog.getLocationController().getSubDistricts(dialog.cities.get(position - 1).getRegencyCode(), dialog.districtResponse);
        if (callback != null) {
            callback.onClick(position - 1, null);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
