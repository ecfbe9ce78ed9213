// Stand-in for Realm (io.realm.log.RealmLog): Realm's logger, writing to android.util.Log.
package io.realm.log;

import android.util.Log;

public final class RealmLog {
    private static final String TAG = "REALM";

    private RealmLog() {
    }

    public static void debug(String message, Object... args) {
        Log.d(TAG, args.length == 0 ? message : String.format(message, args));
    }

    public static void warn(String message, Object... args) {
        Log.w(TAG, args.length == 0 ? message : String.format(message, args));
    }

    public static void error(Throwable throwable, String message, Object... args) {
        Log.e(TAG, args.length == 0 ? message : String.format(message, args), throwable);
    }

    public static void error(String message, Object... args) {
        Log.e(TAG, args.length == 0 ? message : String.format(message, args));
    }
}
