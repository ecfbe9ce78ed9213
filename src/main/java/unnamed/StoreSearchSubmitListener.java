package unnamed;

import android.view.View;
import android.widget.Toast;

import com.syrira.apps.R;

/**
 * Search button of the store search: a typed keyword searches by store name, otherwise the chosen village (kelurahan) is searched. A tapped result row only becomes the selection; StorePickListener hands it on.
 */
public class StoreSearchSubmitListener implements View.OnClickListener {

    public final StoreSearchDialog dialog;

    public StoreSearchSubmitListener(StoreSearchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.keyword = dialog.txtKeyword.getText() == null ? "" : dialog.txtKeyword.getText().toString().trim();
        dialog.selectedStore = null;
        dialog.selectedIndex = -1;
        StoreSelectionListener selection = (id, store) -> {
            dialog.selectedIndex = id;
            dialog.selectedStore = store;
        };
        if (dialog.keyword.length() > 0) {
            StoreSearchDialog.searchStores(dialog, "name", dialog.keyword, selection);
        } else if (dialog.kelurahanId != null && dialog.kelurahanId.length() > 0) {
            StoreSearchDialog.searchStores(dialog, "kelurahan", dialog.kelurahanId, selection);
        } else {
            Toast.makeText(dialog.context, dialog.resources.getString(R.string.act_village_select),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
