/*
 * Loads the "realm-jni" native library through ReLinker at most once per process. The method is
 * synchronized and the flag is checked inside it, so concurrent first calls load the library only
 * once.
 */
package unnamed;

import android.content.Context;

import com.getkeepsafe.relinker.ReLinker;

import java.io.File;

public class RealmInitializer {

    public static final String FILE_SEPARATOR = File.separator;
    public static final String PATH_SEPARATOR = File.pathSeparator;
    public static volatile boolean initialized = false;

    public static synchronized void initialize(Context context) {
        if (!initialized) {
            ReLinker.loadLibrary(context, "realm-jni", "4.3.3", null);
            // The flag is set only after loadLibrary returns, so a load that throws leaves it
            // false and a later call tries again.
            initialized = true;
        }
    }
}
