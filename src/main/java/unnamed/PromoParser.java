package unnamed;

import android.content.Intent;
import android.net.Uri;

/**
 * Reads the parts of an app link "scheme://target/value?query" that the screens open: the value
 * after the target, and the query.
 */
public final class PromoParser {

    private PromoParser() {
    }

    /**
     * Everything after "scheme://target/", e.g. "10065" for "shopapp://catalog/10065" and
     * "https://a.b/c" for "shopapp://webview/https://a.b/c"; "" when there is nothing.
     */
    public static String parsePath(String link) {
        if (link == null) {
            return "";
        }
        int start = link.indexOf("://");
        if (start < 0) {
            return "";
        }
        int slash = link.indexOf('/', start + 3);
        if (slash < 0) {
            return "";
        }
        String value = link.substring(slash + 1);
        // The query of an app link belongs to parseQuery unless the value is itself a web address.
        int query = value.indexOf('?');
        if (query >= 0 && !value.startsWith("http")) {
            value = value.substring(0, query);
        }
        return value;
    }

    /**
     * The query of the link: the first parameter's value ("123" for "shopapp://pdp?id=123"), or the
     * bare query ("123" for "shopapp://pdp?123"); "" when there is none.
     */
    public static String parseQuery(String link) {
        if (link == null) {
            return "";
        }
        String query = Uri.parse(link).getEncodedQuery();
        if (query == null || query.isEmpty()) {
            return "";
        }
        String first = query.split("&")[0];
        int equals = first.indexOf('=');
        return Uri.decode(equals >= 0 ? first.substring(equals + 1) : first);
    }

    /** The link the screen was opened with, or null. */
    public static Uri parseUri(Intent intent) {
        return intent == null ? null : intent.getData();
    }

    /** The link's target, e.g. "pdp" for "syrira://pdp/12345", or null. */
    public static String parseContext(String link) {
        return DeepLinkUtils.getScheme(link);
    }

    /** The product id a web deep link carries as its deep_link_id parameter, or null. */
    public static String parseDeepLinkId(String link) {
        if (link == null) {
            return null;
        }
        try {
            return Uri.parse(link).getQueryParameter("deep_link_id");
        } catch (UnsupportedOperationException e) {
            return null;
        }
    }

    /** The value after the target of the link the screen was opened with, or null. */
    public static String parseId(Intent intent) {
        Uri uri = parseUri(intent);
        return uri == null ? null : DeepLinkUtils.getValue(uri.toString());
    }

    /** The campaign (UTM parameters) of the link the screen was opened with, or null. */
    public static CampaignInfo parseCampaign(Intent intent) {
        return DeepLinkParser.parseCampaign(intent);
    }

    public static CampaignInfo parseCampaignInfo(Intent intent) {
        return parseCampaign(intent);
    }
}
