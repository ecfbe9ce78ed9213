package unnamed;

import android.net.Uri;

/** The schemes a link may use to be opened by the app: its own scheme and the web. */
public final class DeepLinkValidator {

    public static boolean isAllowedScheme(Uri uri) {
        String scheme = uri.getScheme();
        if (scheme == null) {
            return false;
        }
        scheme = scheme.toLowerCase();
        return scheme.equals("syrira") || scheme.equals("http") || scheme.equals("https");
    }
}
