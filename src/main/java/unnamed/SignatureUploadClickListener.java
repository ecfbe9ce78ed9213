/*
 * Saves the drawn signature as a PNG in the app's private directory and uploads it for the
 * activity's order. Without a drawn signature, or when saving fails, it shows a message instead.
 * On success it shows the progress view and lets UploadSignaturePresenter handle the upload
 * result.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.view.View;

import com.syrira.apps.Syrira;
import com.syrira.apps.ui.o2o.signature.O2OSignatureActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SignatureUploadClickListener implements View.OnClickListener {
    public final O2OSignatureActivity activity;

    public SignatureUploadClickListener(O2OSignatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Both a bitmap and the canvas hasSignature flag are needed; otherwise the user is asked
        // to sign first.
        if (activity.canvas.getBitmap() != null && activity.canvas.hasSignature) {
            Bitmap signature = activity.canvas.getBitmap();
            ContextWrapper cw = new ContextWrapper(activity.getApplicationContext());
            File dir = cw.getDir("imageDir", Context.MODE_PRIVATE);

            // The same file name is reused on each attempt, so any earlier file is deleted before
            // writing.
            File file = new File(dir, "tmp.png");
            boolean deleted = file.exists() && file.delete();
            if (deleted) {
                String message = "Delete Succeed : " + file;
            }
            FileOutputStream fos = null;
            boolean saved = false;

            // saved becomes true only when compress reports success. An exception while opening or
            // compressing, or an IOException on close, leaves it false.
            try {
                fos = new FileOutputStream(file);
                saved = signature.compress(Bitmap.CompressFormat.PNG, 100, fos);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException e) {
                    saved = false;
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

            // Returning here keeps a missing or partial file from being uploaded.
            if (!saved) {
                activity.showMessage("Gagal menyimpan tanda tangan. Silakan coba lagi.");
                return;
            }

            String targetPath = file.getAbsolutePath();

            activity.progressView.setVisibility(View.VISIBLE);
            Syrira.getInstance().getO2OController().uploadSignature(
                    activity,
                    activity.orderId,
                    targetPath,
                    new UploadSignaturePresenter(activity)
            );
        } else {
            activity.showMessage("Mohon tanda tangan terlebih dahulu.");
        }
    }
}
