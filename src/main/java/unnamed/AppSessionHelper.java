package unnamed;

import android.os.Build;

/**
 * Emulator check of the device, sent beside the root check with cart, checkout, login and order
 * requests.
 */
public final class AppSessionHelper {

    private AppSessionHelper() {
    }

    /** True when the build properties are those of an emulator. */
    public static Boolean getSessionId() {
        String fingerprint = Build.FINGERPRINT == null ? "" : Build.FINGERPRINT;
        String model = Build.MODEL == null ? "" : Build.MODEL;
        String product = Build.PRODUCT == null ? "" : Build.PRODUCT;
        String hardware = Build.HARDWARE == null ? "" : Build.HARDWARE;
        return fingerprint.startsWith("generic")
                || fingerprint.startsWith("unknown")
                || model.contains("google_sdk")
                || model.contains("Emulator")
                || model.contains("Android SDK built for x86")
                || "goldfish".equals(hardware)
                || "ranchu".equals(hardware)
                || (Build.BRAND != null && Build.BRAND.startsWith("generic") && Build.DEVICE != null && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(product)
                || product.startsWith("sdk");
    }

    public static Boolean isSubstitutionEnabled() {
        return getSessionId();
    }

    public static Boolean isNlsFailed() {
        return getSessionId();
    }

    public static Boolean isFakeOrder() {
        return getSessionId();
    }

    public static Boolean getToken() {
        return getSessionId();
    }
}
