package unnamed;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

/**
 * Village spinner of the store search: the chosen village (kelurahan) is what an empty keyword searches.
 */
public class VillageSelectedListener implements AdapterView.OnItemSelectedListener {

    public final StoreSearchDialog dialog;
    public final StoreSelectionListener callback;

    public VillageSelectedListener(StoreSearchDialog dialog, StoreSelectionListener callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the select prompt.
        if (position <= 0) {
            return;
        }
        dialog.kelurahanId = dialog.villages.get(position - 1).getVillageCode();
        if (callback != null) {
            callback.onClick(position - 1, null);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
