/*
 * Stand-in for androidx.browser (Custom Tabs), which the served jars lack; the Facebook login SDK
 * (LoginManager, CustomTabPrefetchHelper, CustomTab) links against it. Only the members it calls.
 * Without a Custom Tabs browser service the binding fails and the SDK falls back to its web dialog.
 */
package androidx.browser.customtabs;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public class CustomTabsClient {
    static final String ACTION_CUSTOM_TABS_CONNECTION = "android.support.customtabs.action.CustomTabsService";
    final ComponentName component;

    CustomTabsClient(ComponentName component) {
        this.component = component;
    }

    /** Binds the browser's Custom Tabs service; false when the package has none. */
    public static boolean bindCustomTabsService(Context context, String packageName, CustomTabsServiceConnection connection) {
        Intent intent = new Intent(ACTION_CUSTOM_TABS_CONNECTION);
        if (!TextUtils.isEmpty(packageName)) intent.setPackage(packageName);
        try {
            return context.bindService(intent, connection, Context.BIND_AUTO_CREATE | Context.BIND_WAIVE_PRIORITY);
        } catch (SecurityException e) {
            return false;
        }
    }

    /** Binds and warms the browser up once connected; false when it can't be bound. */
    public static boolean connectAndInitialize(Context context, String packageName) {
        if (packageName == null) return false;
        final Context app = context.getApplicationContext();
        return bindCustomTabsService(app, packageName, new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
                client.warmup(0);
                app.unbindService(this);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        });
    }

    /** Nothing to warm without the browser's service binder. */
    public boolean warmup(long flags) {
        return false;
    }

    public CustomTabsSession newSession(CustomTabsCallback callback) {
        return new CustomTabsSession(component, callback);
    }
}
