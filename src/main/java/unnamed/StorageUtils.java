package unnamed;

import android.os.Environment;

import com.syrira.apps.Syrira;

import java.io.File;

/**
 * Folders that picked and captured images are kept in.
 */
public final class StorageUtils {
    private StorageUtils() {
    }

    /**
     * The public pictures folder when external is true, else the app's own files folder; null
     * when it is not available (no application yet, or no shared storage mounted).
     */
    public static File getStorageDir(boolean external) {
        if (external) {
            if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                return null;
            }
            return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        }
        Syrira app = Syrira.getInstance();
        return app == null ? null : app.getFilesDir();
    }
}
