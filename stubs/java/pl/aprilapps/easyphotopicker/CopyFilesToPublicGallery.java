/*
 * Stand-in for pl.aprilapps.easyphotopicker (EasyImage), which no registry here serves: copies taken pictures into a public Pictures/<folder> directory so the gallery shows
 * them (what EasyImage does when setCopyImagesToPublicGalleryFolder is on).
 */
package pl.aprilapps.easyphotopicker;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class CopyFilesToPublicGallery implements Runnable {
    private final List<File> files;
    private final String folderName;
    private final Context context;

    public CopyFilesToPublicGallery(List<File> files, String folderName, Context context) {
        this.files = files;
        this.folderName = folderName;
        this.context = context;
    }

    @Override
    public void run() {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File dir = new File(pictures, folderName == null || folderName.isEmpty() ? "EasyImage" : folderName);
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        for (File file : files) {
            if (file == null || !file.exists()) {
                continue;
            }
            File target = new File(dir, file.getName());
            try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(target)) {
                EasyImage.copy(in, out);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
