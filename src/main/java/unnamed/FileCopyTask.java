/*
 * Makes up to two FileUtils2.copyFile calls: one with target.path and file when file is not null,
 * then, if copyToFallback is set, one with fallbackPath and a file in the storage directory named
 * after target.path.
 */
package unnamed;

import java.io.File;

public class FileCopyTask implements Runnable {

    public final File file;
    public final FileTarget target;
    public final boolean copyToFallback;
    public final String fallbackPath;

    public FileCopyTask(File file, FileTarget target, boolean copyToFallback, String fallbackPath) {
        this.file = file;
        this.target = target;
        this.copyToFallback = copyToFallback;
        // the given fallback path is kept
        this.fallbackPath = fallbackPath;
    }

    @Override
    public void run() {
        if (file != null) {
            FileUtils2.copyFile(target.path, file);
        }

        if (copyToFallback) {
            if (target == null) {
                throw null;
            }

            // throw null raises a NullPointerException when no storage directory is available.
            if (StorageUtils.getStorageDir(false) == null) {
                throw null;
            }

            // For a target.path such as /x/photo.jpg, the save path is the storage directory plus
            // photo.jpg.
            String savePath = new File(StorageUtils.getStorageDir(false), new File(target.path).getName()).getPath();
            File fallbackFile = new File(savePath);
            FileUtils2.copyFile(this.fallbackPath, fallbackFile);
        }
    }
}
