/*
 * Click handler that dismisses the dialog held inside a StoreSearchDialog, whichever view was
 * clicked.
 */
package unnamed;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {

    public final StoreSearchDialog dialog;

    public DismissClickListener(StoreSearchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dialog.dismiss();
    }
}
