package unnamed;

import android.net.Uri;

/** A link's host must be present and a plain host name (letters, digits, dots, dashes). */
public final class UrlValidator {

    public static boolean isAllowedHost(Uri uri) {
        String host = uri.getHost();
        return host != null && host.length() > 0 && host.matches("[A-Za-z0-9.-]+");
    }
}
