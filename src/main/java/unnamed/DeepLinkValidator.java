package unnamed;

import android.net.Uri;

/** The scheme a link must use to be opened by the app itself: its own. */
public final class DeepLinkValidator {

    public static boolean isAllowedScheme(Uri uri) {
        String scheme = uri.getScheme();
        if (scheme == null) {
            return false;
        }
        scheme = scheme.toLowerCase();
        return scheme.equals("syrira");
    }
}
