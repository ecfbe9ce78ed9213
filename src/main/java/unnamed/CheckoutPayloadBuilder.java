package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;

/**
 * Root check of the device, sent with cart, checkout and login requests. Built on a context so
 * that it can look for installed root-management apps.
 */
public class CheckoutPayloadBuilder {

    private static final String[] SU_PATHS = {
            "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su",
            "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
            "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"};

    private static final String[] ROOT_APPS = {
            "com.noshufou.android.su", "eu.chainfire.supersu", "com.koushikdutta.superuser",
            "com.thirdparty.superuser", "com.topjohnwu.magisk"};

    private final Context context;

    public CheckoutPayloadBuilder(Context context) {
        this.context = context;
    }

    /** True when the device looks rooted: test-keys build, an su binary or a root app. */
    public Boolean build() {
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        if (context != null) {
            PackageManager pm = context.getPackageManager();
            for (String pkg : ROOT_APPS) {
                try {
                    pm.getPackageInfo(pkg, 0);
                    return true;
                } catch (Exception ignored) {
                    // not installed
                }
            }
        }
        return false;
    }

    public Boolean isCrossSellingEnabled() {
        return build();
    }

    public Boolean isCcemSuccess() {
        return build();
    }

    public Boolean isBackoffice() {
        return build();
    }
}
