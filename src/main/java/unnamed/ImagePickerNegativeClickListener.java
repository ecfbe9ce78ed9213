package unnamed;

import android.content.DialogInterface;

import com.karumi.dexter.PermissionToken;
import com.syrira.apps.modules.browser.BrowserActivity;

/**
 * "Cancel" on the explanation of why the browser needs the camera and storage: the permission
 * request stops and the page's file request gets no file.
 */
public final class ImagePickerNegativeClickListener implements DialogInterface.OnClickListener {
    public final BrowserActivity activity;
    public final PermissionToken token;

    public ImagePickerNegativeClickListener(BrowserActivity activity, PermissionToken token) {
        this.activity = activity;
        this.token = token;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        token.cancelPermissionRequest();
        activity.viewModel.onFileChooserCancelled();
    }
}
