package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File copying for the picked and captured images.
 */
public final class FileUtils2 {
    private FileUtils2() {
    }

    /**
     * Copies the file at sourcePath into destination, creating the destination's folder; an
     * unreadable source or unwritable destination is reported as an unchecked exception.
     */
    public static void copyFile(String sourcePath, File destination) {
        if (sourcePath == null || destination == null) {
            throw new IllegalArgumentException("copyFile needs a source path and a destination");
        }
        File parent = destination.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (InputStream in = new FileInputStream(sourcePath);
             OutputStream out = new FileOutputStream(destination)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            throw new IllegalStateException("Could not copy " + sourcePath + " to " + destination, e);
        }
    }
}
