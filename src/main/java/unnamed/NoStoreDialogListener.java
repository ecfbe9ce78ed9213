package unnamed;

import android.content.DialogInterface;

/**
 * Answer to "no store found": back to the search form for another try.
 */
public class NoStoreDialogListener implements DialogInterface.OnClickListener {

    public final StoreSearchDialog dialog;

    public NoStoreDialogListener(StoreSearchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        AppUtils.expandView(dialog.searchPanel);
        dialog.txtKeyword.requestFocus();
    }
}
