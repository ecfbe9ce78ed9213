/*
 * Handles the result of a Dexter multi-permission request made from a BrowserActivity before
 * picking an image. When Dexter asks for a rationale, it shows an OK/Cancel dialog whose button
 * listeners receive the permission token. When every permission is granted, it either opens the
 * camera through the activity's EasyImage picker or shows an image picker dialog, chosen by
 * showPickerDialog. If any permission is denied, nothing happens.
 */
package unnamed;

import android.app.AlertDialog;

import com.syrira.apps.R;
import com.syrira.apps.modules.browser.BrowserActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pl.aprilapps.easyphotopicker.EasyImage;

public final class ImagePermissionListener implements MultiplePermissionsListener {
   public final BrowserActivity activity;
   /**
    * true shows the chooser dialog; false goes straight to the camera.
    */
   public final boolean showPickerDialog;

   public ImagePermissionListener(BrowserActivity activity, boolean showPickerDialog) {
      super();
      this.activity = activity;
      this.showPickerDialog = showPickerDialog;
   }

   @Override
   public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions,
         PermissionToken token) {
      BrowserActivity activity = this.activity;
      (new AlertDialog.Builder(activity)).setMessage(R.string.text_permission_rationale).setNegativeButton(android.R.string.cancel, new ImagePickerNegativeClickListener(activity, token)).setPositiveButton(android.R.string.ok, new ImagePickerPositiveClickListener(token)).show();
   }

   @Override
   public void onPermissionsChecked(MultiplePermissionsReport report) {
      if (report.areAllPermissionsGranted()) {
         BrowserActivity activity = this.activity;
         if (!this.showPickerDialog) {
            EasyImage picker = activity.getPhotoPicker();
            // getPhotoPicker may return null, and then the camera is not opened.
            if (picker != null) {
               picker.openCameraForImage(activity);
            }
         } else {
            // The chooser dialog is built once, with entries from the image_picker array, and
            // cached on activity.cacheStore so later grants reuse it.
            if (activity.cacheStore == null) {
               ImagePickerDialog.Builder builder = new ImagePickerDialog.Builder(activity);
               CharSequence[] items = builder.context.getResources().getTextArray(R.array.image_picker);
               Collections.addAll(builder.items = new ArrayList<>(), items);
               builder.menuListener = new ImagePickerClickListener(activity);
               builder.positiveListener = null;
               builder.negativeListener = null;
               builder.dismissListener = new ImagePickerCancelListener(activity);
               activity.cacheStore = new ImagePickerDialog(builder);
            }

            // Skips show when the cached dialog is already on screen, so repeated grants don't
            // stack it.
            if (!activity.cacheStore.isShowing()) {
               activity.cacheStore.show();
            }
         }
      }

   }
}
