/*
 * Resumes a pending permission request when a dialog button is clicked. The dialog is dismissed
 * first, then the held token is told to continue, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import com.karumi.dexter.PermissionToken;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionContinueListener implements DialogInterface.OnClickListener {
    public final PermissionToken token;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
        token.continuePermissionRequest();
    }

    public PermissionContinueListener(PermissionToken token) {
        this.token = token;
    }
}
