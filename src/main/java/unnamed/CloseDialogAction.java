package unnamed;

import android.content.DialogInterface;

/** Button action of a message dialog that only closes the dialog. */
public final class CloseDialogAction implements DialogInterface.OnClickListener {
    public static final CloseDialogAction INSTANCE = new CloseDialogAction();

    private CloseDialogAction() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
