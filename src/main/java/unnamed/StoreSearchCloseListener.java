package unnamed;

import android.view.View;

/**
 * Close icon of the store search.
 */
public class StoreSearchCloseListener implements View.OnClickListener {

    public final StoreSearchDialog dialog;

    public StoreSearchCloseListener(StoreSearchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.dialog != null) {
            dialog.dialog.dismiss();
        }
    }
}
