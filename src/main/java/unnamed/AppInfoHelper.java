package unnamed;

import android.content.pm.PackageInfo;
import android.os.Build;

import com.syrira.apps.Syrira;

/**
 * The app and platform description sent as the last device header of cart, checkout, login and
 * order requests, e.g. "com.syrira.apps/4.2.0(420);Android 10".
 */
public final class AppInfoHelper {

    private AppInfoHelper() {
    }

    public static String getAppInfo() {
        String version = "";
        String packageName = "";
        Syrira app = Syrira.getInstance();
        if (app != null) {
            packageName = app.getPackageName();
            try {
                PackageInfo info = app.getPackageManager().getPackageInfo(packageName, 0);
                version = info.versionName + "(" + info.versionCode + ")";
            } catch (Exception e) {
                version = "";
            }
        }
        return packageName + "/" + version + ";Android " + Build.VERSION.RELEASE;
    }

    public static String getInfo() {
        return getAppInfo();
    }

    public static String getBuildId() {
        return getAppInfo();
    }

    public static String getAppVersion() {
        return getAppInfo();
    }

    public static String getVersionInfo() {
        return getAppInfo();
    }
}
