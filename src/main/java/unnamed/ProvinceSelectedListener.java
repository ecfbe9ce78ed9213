package unnamed;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

/**
 * Province spinner of the store search: loads the province's cities and clears the lower levels.
 */
public class ProvinceSelectedListener implements AdapterView.OnItemSelectedListener {

    public final StoreSearchDialog dialog;
    public final StoreSelectionListener callback;

    public ProvinceSelectedListener(StoreSearchDialog dialog, StoreSelectionListener callback) {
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
        dialog.citySpinner.setEnabled(false);
        dialog.districtSpinner.setEnabled(false);
        dialog.villageSpinner.setEnabled(false);
        dialog.districtSpinner.setAdapter(dialog.createAdapter(new ArrayList<>(dialog.districtNames.subList(0, 1))));
        dialog.villageSpinner.setAdapter(dialog.createAdapter(new ArrayList<>(dialog.villageNames.subList(0, 1))));
        dialog.cityCallback = callback;
        dialog.districtCallback = callback;
        dialog.villageCallback = callback;
        dialog.getLocationController().getCities(dialog.provinces.get(position - 1).getProvinceCode(), dialog);
        if (callback != null) {
            callback.onClick(position - 1, null);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
