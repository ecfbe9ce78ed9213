/*
 * Turns deep-link strings into screen launches, with handleUri as the entry point. Links whose
 * scheme isn't shopapp open either through openWebView or in any app that can view them. Shopapp
 * links are dispatched on their host to one of the open methods. Each open method pulls a path or
 * query out of the link through PromoParser, then calls CheckoutNavigator or starts an activity
 * directly. Most of them give up without notice when the input is null or yields an empty value.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.syrira.apps.modules.staticLoader.StaticLoaderActivity;
import com.syrira.apps.ui.productSearch.ProductSearchActivity;
import com.syrira.apps.ui.sellerStore.SellerActivity;

import java.util.ArrayList;
import java.util.Arrays;

public class DeeplinkNavigator {


    /**
     * Official store and deals use the same StaticLoaderActivity; only the extraId value, 1 here
     * and 2 in openDeals, tells them apart.
     */
    public static void openOfficialStore(Activity activity) {
        Intent intent = new Intent(activity, StaticLoaderActivity.class);
        intent.putExtra("extraId", 1);
        activity.startActivity(intent);
    }

    public static void openDeals(Activity activity) {
        Intent intent = new Intent(activity, StaticLoaderActivity.class);
        intent.putExtra("extraId", 2);
        activity.startActivity(intent);
    }

    public static void openShoppingList(Activity activity, String path) {

        if (path == null) {
            return;
        }

        // Keeps the last non-empty segment. For "/lists/987/", split yields "", "lists" and "987"
        // (trailing empty strings are dropped), so the id becomes "987".
        ArrayList<String> paths = new ArrayList<>(Arrays.asList(path.split("/")));

        String shoppingListID = "";

        for (int i = 0; i < paths.size(); i++) {

            if (paths.get(i) == null || paths.get(i).isEmpty()) {
                continue;
            }

            shoppingListID = paths.get(i);
        }

        // An empty path, or one made only of slashes, leaves the id empty, and nothing opens.
        if (shoppingListID.isEmpty()) {
            return;
        }

        CheckoutNavigator.openShoppingListDetail(activity, shoppingListID);

    }

    public static void openPromotion(Activity activity, String deeplink) {

        if (deeplink == null) {
            return;
        }

        // The parsed path is used as the brand id; an empty result opens nothing.
        String brandId = PromoParser.parsePath(deeplink);

        if (brandId.isEmpty()) {
            return;
        }

        CheckoutNavigator.navigateToProductList(activity, brandId, "", "Promotion");

    }

    /**
     * Reached for category links; it takes the same steps as openPromotion.
     */
    public static void openPromotionLink(Activity activity, String deeplink) {

        if (deeplink == null) {
            return;
        }

        String brandId = PromoParser.parsePath(deeplink);

        if (brandId.isEmpty()) {
            return;
        }

        CheckoutNavigator.navigateToProductList(activity, brandId, "", "Promotion");

    }

    public static void openWebView(Activity activity, String deeplink) {

        if (deeplink == null) {
            return;
        }

        // There is no empty check here, so the parsed path goes to the browser as it is.
        String url = PromoParser.parsePath(deeplink);

        CheckoutNavigator.openUrlInBrowser(activity, url);

    }

    public static void openProductDetail(Activity activity, String uri) {

        if (uri == null) {
            return;
        }

        String srcQuery = PromoParser.parseQuery(uri);
        String srcPath = PromoParser.parsePath(uri);

        // The query string wins; the path is used only when the query is null or empty.
        if (srcQuery == null || srcQuery.length() <= 0) {
            srcQuery = srcPath;
        }

        if (srcQuery.isEmpty()) {
            return;
        }


        CheckoutNavigator.openProductDetail(activity, srcQuery, 1, "Promotion");
    }

    public static void openVirtualProduct(Activity activity, String deeplink) {

        if (deeplink == null) {
            return;
        }

        // All slashes are removed, so a parsed path such as "/data/" becomes "data" before it is
        // passed on.
        String srcPath = PromoParser.parsePath(deeplink).replace("/", "");

        CheckoutNavigator.openServiceActivity(activity, 0L, srcPath);

    }

    public static void openVirtuals(Activity activity, String deeplink) {

        if (deeplink == null) {
            return;
        }

        // Same steps as openVirtualProduct, but with a fixed service id in place of 0.
        String srcPath = PromoParser.parsePath(deeplink).replace("/", "");

        CheckoutNavigator.openServiceActivity(activity, 4158L, srcPath);

    }

    public static void openSeller(Activity activity, String deeplink) {

        if (deeplink == null) {
            return;
        }
        String stringId = PromoParser.parsePath(deeplink);

        int sellerId = -1;

        // A non-integer path such as "abc" throws NumberFormatException here; it is caught, so
        // sellerId stays at -1.
        try {
            sellerId = Integer.parseInt(stringId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Negative ids, including the -1 left by a failed parse, open nothing. The seller screen's
        // result comes back under request code 1101.
        if (sellerId >= 0) {
            Intent sellerIntent = new Intent(activity, SellerActivity.class);
            sellerIntent.putExtra("extraSellerId", sellerId);
            activity.startActivityForResult(sellerIntent, 1101);
        }
    }

    public static void openSearch(Activity activity, String deeplink) {

        if (deeplink == null) {
            return;
        }

        // The parsed path becomes the search query, and the first two arguments stay empty.
        CheckoutNavigator.openProductSearch(activity, "", "", PromoParser.parsePath(deeplink));

    }

    public static void openScanner(Activity activity) {

        Intent targetIntent = new Intent(activity, ProductSearchActivity.class);
        targetIntent.putExtra("scanFlag", true);
        // The search screen starts in scan mode and reports back under request code 102.
        activity.startActivityForResult(targetIntent, 102);
    }

    public static void dialPhone(Activity activity, String deeplink) {

        String phoneNumber = deeplink.replace("tel://", "").replace("tel:", "");

        // ACTION_DIAL only fills in the dialer; the user still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null));

        activity.startActivity(intent);
    }

    public static void openInBrowser(Activity activity, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        activity.startActivity(intent);
    }

    static public void handleUri(Activity activity, String deeplink) {

        Uri link = null;

        try {
            // A parse failure is logged and leaves link null, which ends the handling below.
            link = Uri.parse(deeplink);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (link == null) {
            return;
        }

        String scheme = link.getScheme();

        if (scheme == null) {
            return;
        }

        if (scheme.isEmpty()) {
            return;
        }

        if (!scheme.toLowerCase().equalsIgnoreCase("shopapp")) {

            String host = link.getHost();

            if (host != null) {

                if (deeplink.contains("www.shop.example")) {
                    openWebView(activity, deeplink);
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(deeplink));
                    activity.startActivity(intent);
                }
            }

            return;

        }

        String targetPage = link.getHost();

        if (targetPage == null) {
            return;
        }

        if (targetPage.isEmpty()) {
            return;
        }

        // Hosts are matched in lower case, and an unknown host falls through with no action.
        switch (targetPage.toLowerCase()) {

            case "category":
                openPromotionLink(activity, deeplink);
                break;


            case "catalog":
                openPromotion(activity, deeplink);
                break;

            case "brand":
                // The brand, promo and selcat hosts ignore the incoming link and open the same
                // fixed catalog link.
                openPromotion(activity, "shopapp://catalog/10065");
                break;


            case "promo":
                openPromotion(activity, "shopapp://catalog/10065");
                break;

            case "search":
                openSearch(activity, deeplink);
                break;

            case "scan":
                openScanner(activity);
                break;

            case "shoppinglist":
                // Only the path is passed here, not the whole link, because openShoppingList
                // splits the path itself.
                openShoppingList(activity, link.getPath());
                break;

            case "seller":
                openSeller(activity, deeplink);
                break;

            case "pdp":
                openProductDetail(activity, deeplink);
                break;


            case "webview":
                openWebView(activity, deeplink);
                break;

            case "pulsa":
            case "virtual":

                openVirtualProduct(activity, deeplink);

                break;

            case "virtuals": {

                openVirtuals(activity, deeplink);
            }
            break;

            case "selcat": {
                openPromotion(activity, "shopapp://catalog/10065");
            }
            break;

            case "officialstore": {
                openOfficialStore(activity);
            }
            break;

            case "deals": {
                openDeals(activity);
            }
            break;
        }
    }

}
