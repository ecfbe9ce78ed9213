package unnamed;

import android.view.View;

/**
 * Pick button of the store search: hands the selected store to the caller and closes.
 */
public class StorePickListener implements View.OnClickListener {

    public final StoreSearchDialog dialog;
    public final StoreSelectionListener callback;

    public StorePickListener(StoreSearchDialog dialog, StoreSelectionListener callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        if (dialog.selectedStore == null) {
            return;
        }
        if (callback != null) {
            callback.onClick(dialog.selectedIndex, dialog.selectedStore);
        }
        if (dialog.dialog != null) {
            dialog.dialog.dismiss();
        }
    }
}
