/*
 * Stand-in for androidx.browser (Custom Tabs), which the served jars lack; the Facebook login SDK
 * (LoginManager, CustomTabPrefetchHelper, CustomTab) links against it. Only the members it calls.
 * Without a Custom Tabs browser service the binding fails and the SDK falls back to its web dialog.
 */
package androidx.browser.customtabs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public final class CustomTabsIntent {
    static final String EXTRA_SESSION = "android.support.customtabs.extra.SESSION";
    public final Intent intent;

    CustomTabsIntent(Intent intent) {
        this.intent = intent;
    }

    public void launchUrl(Context context, Uri url) {
        intent.setData(url);
        context.startActivity(intent);
    }

    public static final class Builder {
        private final Intent intent = new Intent(Intent.ACTION_VIEW);

        public Builder(CustomTabsSession session) {
            if (session != null && session.component != null) intent.setPackage(session.component.getPackageName());
            Bundle extras = new Bundle();
            extras.putBinder(EXTRA_SESSION, null);
            intent.putExtras(extras);
        }

        public CustomTabsIntent build() {
            return new CustomTabsIntent(intent);
        }
    }
}
