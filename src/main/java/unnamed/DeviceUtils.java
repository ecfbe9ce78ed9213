package unnamed;

import android.os.Build;

/**
 * Device facts reported with analytics events.
 */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    /** The Android release, e.g. "10". */
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
}
