package unnamed;

import android.app.Dialog;

/**
 * Holds the one app-wide blocking dialog (e.g. the progress shown while signing out) so that any
 * callback can dismiss it.
 */
public final class DialogAction {
    private static final DialogAction INSTANCE = new DialogAction();

    private Dialog dialog;

    private DialogAction() {
    }

    public static DialogAction getInstance() {
        return INSTANCE;
    }

    public synchronized void show(Dialog newDialog) {
        dismiss();
        dialog = newDialog;
        if (dialog != null) {
            dialog.show();
        }
    }

    public synchronized void dismiss() {
        if (dialog != null) {
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            dialog = null;
        }
    }
}
