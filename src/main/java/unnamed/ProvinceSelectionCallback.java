package unnamed;

import com.syrira.apps.data.models.v4.StoreModelV4;

/**
 * Area steps of the store search: a new area drops the store chosen for the old one.
 */
public class ProvinceSelectionCallback implements StoreSelectionListener {

    public final StoreSearchDialog dialog;

    public ProvinceSelectionCallback(StoreSearchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(int id, StoreModelV4 storeModel) {
        dialog.selectedIndex = -1;
        dialog.selectedStore = null;
    }
}
