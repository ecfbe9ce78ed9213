package unnamed;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.syrira.apps.Syrira;
import com.syrira.apps.data.models.productdetail.ProductDetails;
import com.syrira.apps.data.models.response.BannerModel;
import com.syrira.apps.data.models.search.Product;
import com.syrira.apps.data.models.v4.ProductCartModelRealm;

import java.util.ArrayList;
import java.util.List;

/**
 * Firebase Analytics e-commerce events of the shop: products seen and picked in lists, product
 * pages, cart additions and removals, checkout start and purchase, home banners (promotions) and
 * campaigns. Amounts are in rupiah (IDR). Analytics never breaks a screen: failures are printed.
 */
public final class BannerTracker {
    public static final String CURRENCY = "IDR";

    private BannerTracker() {
    }

    static void log(String event, Bundle params) {
        try {
            Syrira.getInstance().getFirebaseAnalytics().logEvent(event, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ---- item bundles ----

    /** A cart row as an analytics item. */
    public static Bundle toItemBundle(ProductCartModelRealm item) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, item.getSku() != null ? item.getSku() : String.valueOf(item.getProductId()));
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, item.getName());
        bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, item.getBrand());
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, item.getCategoryName());
        bundle.putDouble(FirebaseAnalytics.Param.PRICE, item.getPrice());
        bundle.putLong(FirebaseAnalytics.Param.QUANTITY, item.getBuyQty());
        return bundle;
    }

    public static Bundle buildProductBundle(ProductCartModelRealm item) {
        return toItemBundle(item);
    }

    static Bundle toItemBundle(ProductDetails product, long quantity) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, product.getSku());
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, product.getName());
        bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, product.getBrand());
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, product.getCategoryName());
        bundle.putDouble(FirebaseAnalytics.Param.PRICE, RequestHelper.getPrice(product));
        bundle.putLong(FirebaseAnalytics.Param.QUANTITY, quantity);
        return bundle;
    }

    static Bundle toItemBundle(Product product, int position) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, product.getSku());
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, product.getName());
        bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, product.getBrand());
        bundle.putDouble(FirebaseAnalytics.Param.PRICE, RequestHelper.getPrice(product));
        bundle.putLong(FirebaseAnalytics.Param.INDEX, position);
        return bundle;
    }

    static Bundle withItems(ArrayList<Bundle> items) {
        Bundle params = new Bundle();
        params.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, items);
        return params;
    }

    // ---- lists and product pages ----

    /** A product of the named list was picked. */
    public static void trackClick(String listName, Product product, int position) {
        if (product == null) {
            return;
        }
        ArrayList<Bundle> items = new ArrayList<>();
        items.add(toItemBundle(product, position));
        Bundle params = withItems(items);
        params.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, listName);
        log(FirebaseAnalytics.Event.SELECT_ITEM, params);
    }

    /** A product of the named list came into view. */
    public static void trackView(String listName, Product product, int position) {
        if (product == null) {
            return;
        }
        ArrayList<Bundle> items = new ArrayList<>();
        items.add(toItemBundle(product, position));
        Bundle params = withItems(items);
        params.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, listName);
        log(FirebaseAnalytics.Event.VIEW_ITEM_LIST, params);
    }

    /** Logs the named event (e.g. "view_item_list") for a product at a position of a list. */
    public static void logProductEvent(String event, ProductDetails product, int position) {
        if (product == null) {
            return;
        }
        Bundle item = toItemBundle(product, 1);
        item.putLong(FirebaseAnalytics.Param.INDEX, position);
        ArrayList<Bundle> items = new ArrayList<>();
        items.add(item);
        log(event, withItems(items));
    }

    public static void trackProductView(ProductDetails product) {
        if (product == null) {
            return;
        }
        ArrayList<Bundle> items = new ArrayList<>();
        items.add(toItemBundle(product, 1));
        Bundle params = withItems(items);
        params.putString(FirebaseAnalytics.Param.CURRENCY, CURRENCY);
        params.putDouble(FirebaseAnalytics.Param.VALUE, RequestHelper.getPrice(product));
        log(FirebaseAnalytics.Event.VIEW_ITEM, params);
    }

    /** A product taken off the wishlist (CartActions.saveProduct, after the wishlist events). */
    public static void save(ProductData product) {
        if (product == null) {
            return;
        }
        Bundle item = new Bundle();
        item.putString(FirebaseAnalytics.Param.ITEM_ID, product.sku);
        item.putString(FirebaseAnalytics.Param.ITEM_NAME, product.name);
        item.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, product.category);
        item.putDouble(FirebaseAnalytics.Param.PRICE, product.price);
        item.putLong(FirebaseAnalytics.Param.QUANTITY, product.quantity);
        ArrayList<Bundle> items = new ArrayList<>();
        items.add(item);
        Bundle params = withItems(items);
        params.putString(FirebaseAnalytics.Param.CURRENCY, product.currency);
        params.putDouble(FirebaseAnalytics.Param.VALUE, product.price * product.quantity);
        log("remove_from_wishlist", params);
    }

    // ---- cart, checkout, purchase ----

    public static void trackAddToCart(ProductDetails product, int quantity) {
        if (product == null) {
            return;
        }
        ArrayList<Bundle> items = new ArrayList<>();
        items.add(toItemBundle(product, quantity));
        Bundle params = withItems(items);
        params.putString(FirebaseAnalytics.Param.CURRENCY, CURRENCY);
        params.putDouble(FirebaseAnalytics.Param.VALUE, RequestHelper.getPrice(product) * quantity);
        log(FirebaseAnalytics.Event.ADD_TO_CART, params);
    }

    public static void trackCartItemRemoved(ProductCartModelRealm item) {
        if (item == null) {
            return;
        }
        ArrayList<Bundle> items = new ArrayList<>();
        items.add(toItemBundle(item));
        Bundle params = withItems(items);
        params.putString(FirebaseAnalytics.Param.CURRENCY, CURRENCY);
        params.putDouble(FirebaseAnalytics.Param.VALUE, item.getPrice() * item.getBuyQty());
        log(FirebaseAnalytics.Event.REMOVE_FROM_CART, params);
    }

    /** The checkout starts with these cart rows. */
    public static void trackCheckoutItems(List<ProductCartModelRealm> cart) {
        if (cart == null || cart.isEmpty()) {
            return;
        }
        ArrayList<Bundle> items = new ArrayList<>();
        double value = 0;
        for (ProductCartModelRealm item : cart) {
            items.add(toItemBundle(item));
            value += item.getPrice() * item.getBuyQty();
        }
        Bundle params = withItems(items);
        params.putString(FirebaseAnalytics.Param.CURRENCY, CURRENCY);
        params.putDouble(FirebaseAnalytics.Param.VALUE, value);
        log(FirebaseAnalytics.Event.BEGIN_CHECKOUT, params);
    }

    /** The payment page reached its success page; purchase holds the order's items and totals. */
    public static void trackSuccess(Bundle purchase) {
        if (purchase == null) {
            return;
        }
        Bundle params = new Bundle(purchase);
        if (!params.containsKey(FirebaseAnalytics.Param.CURRENCY)) {
            params.putString(FirebaseAnalytics.Param.CURRENCY, CURRENCY);
        }
        log(FirebaseAnalytics.Event.PURCHASE, params);
    }

    public static void trackPaymentSuccess(Bundle purchase) {
        trackSuccess(purchase);
    }

    // ---- banners and campaigns ----

    static Bundle promotion(BannerModel banner, int position) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.PROMOTION_ID, String.valueOf(banner.id));
        params.putString(FirebaseAnalytics.Param.PROMOTION_NAME, banner.name);
        params.putString(FirebaseAnalytics.Param.CREATIVE_NAME, banner.src);
        if (position >= 0) {
            params.putString(FirebaseAnalytics.Param.CREATIVE_SLOT, String.valueOf(position + 1));
        }
        return params;
    }

    public static void trackBannerClick(BannerModel banner) {
        if (banner != null) {
            log(FirebaseAnalytics.Event.SELECT_PROMOTION, promotion(banner, -1));
        }
    }

    public static void trackClick(BannerModel banner) {
        trackBannerClick(banner);
    }

    public static void trackBannerImpression(BannerModel banner, int position) {
        if (banner != null) {
            log(FirebaseAnalytics.Event.VIEW_PROMOTION, promotion(banner, position));
        }
    }

    public static void trackImpression(BannerModel banner, int position) {
        trackBannerImpression(banner, position);
    }

    /** The campaign (UTM parameters) that brought the user in. */
    public static void track(Campaign campaign) {
        if (campaign == null) {
            return;
        }
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SOURCE, campaign.source);
        params.putString(FirebaseAnalytics.Param.MEDIUM, campaign.medium);
        params.putString(FirebaseAnalytics.Param.CAMPAIGN, campaign.name);
        params.putString(FirebaseAnalytics.Param.TERM, campaign.term);
        params.putString(FirebaseAnalytics.Param.CONTENT, campaign.content);
        log(FirebaseAnalytics.Event.CAMPAIGN_DETAILS, params);
    }

    /** The app was opened (its start screen was shown). */
    public static void trackOpenedFromChat() {
        log(FirebaseAnalytics.Event.APP_OPEN, new Bundle());
    }
}
