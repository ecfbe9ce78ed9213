package unnamed;

import android.content.DialogInterface;

import com.karumi.dexter.PermissionToken;

public final class PermissionContinueListener implements DialogInterface.OnClickListener {
    public final PermissionToken token;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        NullChecks.checkParameter(dialog, "dialog");
        dialog.dismiss();
        token.continuePermissionRequest();
    }

    public PermissionContinueListener(PermissionToken token) {
        this.token = token;
    }
}
