package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;

/**
 * Opens a deep link of the home shell (banner, popup, sub banner or service entry) through the
 * app's deep link navigator (DeeplinkNavigator.handleUri). The shell's own links are written with
 * the "storeapp" scheme; they are handed to the navigator under its "shopapp" scheme so they open
 * the matching screen of this app. A link that nothing can open is ignored.
 */
public class DeepLinkRouter {

    public static void route(Activity activity, String deeplink) {
        if (activity == null || deeplink == null || deeplink.trim().isEmpty()) return;
        String link = deeplink.trim();
        if (link.toLowerCase().startsWith("storeapp://")) {
            link = "shopapp://" + link.substring("storeapp://".length());
        }
        try {
            DeeplinkNavigator.handleUri(activity, link);
        } catch (ActivityNotFoundException e) {
            // No screen handles this link; the tap is ignored.
            e.printStackTrace();
        }
    }

    /** Opens the dialer with the number of a tel: link (used by the in-app browser). */
    public static void dial(Activity activity, String telUri) {
        if (activity == null || telUri == null) return;
        try {
            activity.startActivity(new android.content.Intent(android.content.Intent.ACTION_DIAL,
                    android.net.Uri.parse(telUri)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
