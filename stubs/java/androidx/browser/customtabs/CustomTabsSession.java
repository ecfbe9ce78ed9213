/*
 * Stand-in for androidx.browser (Custom Tabs), which the served jars lack; the Facebook login SDK
 * (LoginManager, CustomTabPrefetchHelper, CustomTab) links against it. Only the members it calls.
 * Without a Custom Tabs browser service the binding fails and the SDK falls back to its web dialog.
 */
package androidx.browser.customtabs;

import android.content.ComponentName;
import android.net.Uri;
import android.os.Bundle;

import java.util.List;

public final class CustomTabsSession {
    final ComponentName component;
    final CustomTabsCallback callback;

    CustomTabsSession(ComponentName component, CustomTabsCallback callback) {
        this.component = component;
        this.callback = callback;
    }

    /** Prefetching needs the browser's service; without it nothing is prefetched. */
    public boolean mayLaunchUrl(Uri url, Bundle extras, List<Bundle> otherLikelyBundles) {
        return false;
    }
}
