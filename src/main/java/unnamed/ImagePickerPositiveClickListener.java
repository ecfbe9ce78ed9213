package unnamed;

import android.content.DialogInterface;

import com.karumi.dexter.PermissionToken;

/** "OK" on the explanation of the camera and storage permissions: the request goes on. */
public final class ImagePickerPositiveClickListener implements DialogInterface.OnClickListener {
    public final PermissionToken token;

    public ImagePickerPositiveClickListener(PermissionToken token) {
        this.token = token;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        token.continuePermissionRequest();
    }
}
