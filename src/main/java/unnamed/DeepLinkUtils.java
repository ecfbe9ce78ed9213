package unnamed;

import android.net.Uri;

/**
 * Reads the app's deep links of the form scheme://target/value, e.g. "syrira://pdp/12345": the
 * target ("pdp") picks the screen, the value ("12345") is what it opens.
 */
public final class DeepLinkUtils {

    private DeepLinkUtils() {
    }

    /** The link's target, e.g. "pdp" for "syrira://pdp/12345"; null when there is none. */
    public static String getScheme(String url) {
        if (url == null) return null;
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        return host == null || host.isEmpty() ? null : host;
    }

    /**
     * Everything after the target, e.g. "12345" for "syrira://pdp/12345" and
     * "https://a.b/c" for "syrira://webview/https://a.b/c"; null when empty.
     */
    public static String getValue(String url) {
        if (url == null) return null;
        String scheme = getScheme(url);
        if (scheme == null) return null;
        int start = url.indexOf(scheme, url.indexOf("://") + 3) + scheme.length();
        if (start >= url.length()) return null;
        String value = url.substring(start);
        while (value.startsWith("/")) {
            value = value.substring(1);
        }
        return value.isEmpty() ? null : value;
    }
}
