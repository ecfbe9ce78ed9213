package unnamed;

import android.content.DialogInterface;

import com.syrira.apps.modules.browser.BrowserActivity;

import pl.aprilapps.easyphotopicker.EasyImage;

/**
 * A choice of the browser's picture menu: 0 takes a photo with the camera, 1 opens the gallery.
 * The answer comes back to BrowserActivity.onActivityResult.
 */
public final class ImagePickerClickListener implements DialogInterface.OnClickListener {
    public final BrowserActivity activity;

    public ImagePickerClickListener(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        EasyImage picker = activity.getPhotoPicker();
        if (picker == null) {
            activity.viewModel.onFileChooserCancelled();
            return;
        }
        if (which == 0) {
            picker.openCameraForImage(activity);
        } else {
            picker.openGallery(activity);
        }
    }
}
