/*
 * Stand-in for androidx.browser (Custom Tabs), which the served jars lack; the Facebook login SDK
 * (LoginManager, CustomTabPrefetchHelper, CustomTab) links against it. Only the members it calls.
 * Without a Custom Tabs browser service the binding fails and the SDK falls back to its web dialog.
 */
package androidx.browser.customtabs;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public abstract class CustomTabsServiceConnection implements ServiceConnection {
    public abstract void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client);

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        onCustomTabsServiceConnected(name, new CustomTabsClient(name));
    }
}
