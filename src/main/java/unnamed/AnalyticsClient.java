/*
 * Builds analytics events as nested maps and pushes them into the Tag Manager data layer: checkout
 * steps, generic events, product and promotion clicks and impressions, purchases and campaigns.
 * Every push first calls resetDataLayer to blank a fixed set of keys, so values from the previous
 * event don't leak into the next one. All payloads but the campaign one also carry the platform
 * and OS version, and every payload carries the userId once loadUser has set it. Product
 * impressions are built and pushed on a new thread; all other pushes run on the caller's thread.
 */
package unnamed;

import com.syrira.apps.Syrira;
import com.syrira.apps.data.models.v2.UserModel;
import com.google.android.gms.tagmanager.DataLayer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AnalyticsClient {
    /**
     * Each key here is set to OBJECT_NOT_PRESENT before every push; keys not listed, such as
     * platform, userId, promotionName or campaignTerm, keep their last pushed value in the data
     * layer until a later push overwrites them.
     */
    public static final String[] CLEARED_KEYS = new String[] {
            "ecommerce", "screenName", "eventLabel", "eventValue", "couponValue",
            "shipmentDiscount", "search", "wishlist",
            "campaignSource", "campaignName", "campaignMedium"
    };
    /**
     * Null until loadUser finds a logged-in session with a non-empty id; while null, no push adds
     * a userId key.
     */
    public String userId;
    /** The logged-in user's profile, read by loadUser; cleared on logout. */
    public UserModel userData;
    public Set<String> sentEvents = new HashSet<>();

    /** Picks up the logged-in user (id and profile) when it is not known yet. */
    public void loadUser() {
        // userId is filled only once; an empty id from the session counts as no user, so a later
        // call tries again.
        if (userId == null && SessionManager.isLoggedIn()) {
            String id = SessionManager.getUserId();
            userId = (id == null || id.isEmpty()) ? null : id;
        }
        // The profile is read only after an id is known, and only once.
        if (userData == null && userId != null) {
            userData = SessionManager.getUser(Syrira.getInstance().getGson());
        }
    }

    public final DataLayer getDataLayer() {
        return dataLayer();
    }

    /**
     * Same as trackEvent: both send the event through pushEvent2 under the given name.
     */
    public void logEvent(String name, EventFactory event) {
        pushEvent2(name, event);
    }

    public void trackEvent(String name, EventFactory event) {
        pushEvent2(name, event);
    }

    /**
     * The int step is boxed to Integer, which pushCheckoutOrder uses to pick the screen name and
     * event label.
     */
    public void logCheckout(KeyValueItem product, int step, String list) {
        pushCheckoutOrder(product, step, list);
    }

    public void logImpressions(List<ProductImpression> impressions) {
        // The batch is copied: the caller clears its list right after this call, while the
        // impressions are sent from a background thread.
        pushProductImpressions(new ArrayList<>(impressions));
    }

    /**
     * Same as trackImpressions; the list must be non-null, because pushPromotionImpressions calls
     * size on it.
     */
    public void logViewItems(List<ViewItemData> items) {
        pushPromotionImpressions(items);
    }

    public void trackImpressions(List<ViewItemData> items) {
        pushPromotionImpressions(items);
    }

    /**
     * Same as track(ProductEventFactory, String): the list name becomes the click's actionField
     * list.
     */
    public void logViewItem(ProductEventFactory product, String list) {
        pushProductClick(product, list);
    }

    public void track(ProductEventFactory product, String list) {
        pushProductClick(product, list);
    }

    public void track(ViewItemData promotion) {
        pushPromotionClick(promotion);
    }

    /**
     * Looked up through the application singleton on each call, so the methods here hold no
     * reference to the data layer between pushes.
     */
    public final DataLayer dataLayer() {
        return Syrira.getInstance().getTagManager().getDataLayer();
    }

    /**
     * Does one push per key, eleven in all, before the event's own push.
     */
    public final void resetDataLayer() {
        for (String key : CLEARED_KEYS) {
            dataLayer().push(DataLayer.mapOf(key, DataLayer.OBJECT_NOT_PRESENT));
        }
    }

    /**
     * The step selects the screen name and event label through ActivityUtil; the products list
     * holds only this one order, and preference goes into actionField as its list.
     */
    public void pushCheckoutOrder(KeyValueItem order, Integer step, String preference) {
        resetDataLayer();
        String screenName = ActivityUtil.getScreenName(step);
        String eventLabel = ActivityUtil.getEventLabel(step);
        Map<String, Object> args = DataLayer.mapOf(
                "ecommerce", DataLayer.mapOf("currencyCode", "IDR",
                        "checkout", DataLayer.mapOf("actionField", DataLayer.mapOf("step", step, "list", preference),
                                "products", DataLayer.listOf(order.toProductMap()))),
                "screenName", screenName,
                "eventLabel", eventLabel, "platform", "Android", "osVersion", ActivityUtil.getOsVersion()
        );
        // Added after the map is built, so anonymous pushes carry no userId key at all.
        if (!(userId == null))
            args.put("userId", userId);
        dataLayer().pushEvent("checkout", args);
    }

    /**
     * Same payload as pushCheckoutOrder, built from a cart item instead of an order.
     */
    public void pushCheckoutCart(CartItem order, Integer step, String preference) {
        resetDataLayer();
        String screenName = ActivityUtil.getScreenName(step);
        String eventLabel = ActivityUtil.getEventLabel(step);
        Map<String, Object> args = DataLayer.mapOf(
                "ecommerce", DataLayer.mapOf("currencyCode", "IDR",
                        "checkout", DataLayer.mapOf("actionField", DataLayer.mapOf("step", step, "list", preference),
                                "products", DataLayer.listOf(order.toProductMap()))),
                "screenName", screenName,
                "eventLabel", eventLabel, "platform", "Android", "osVersion", ActivityUtil.getOsVersion()
        );
        if (!(userId == null))
            args.put("userId", userId);
        dataLayer().pushEvent("checkout", args);
    }

    /**
     * The name becomes the Tag Manager event name; category, action and label come from the
     * EventFactory, and no ecommerce block is sent.
     */
    public void pushEvent2(String name, EventFactory event) {
        resetDataLayer();
        Map<String, Object> args = DataLayer.mapOf("eventCategory", event.category,
                "eventAction", event.action, "eventLabel", event.label);
        args.put("platform", "Android");
        args.put("osVersion", ActivityUtil.getOsVersion());
        if (!(userId == null))
            args.put("userId", userId);
        dataLayer().pushEvent(name, args);
    }

    /**
     * The action string is sent as the click's actionField list, and the products list holds only
     * the factory's one product.
     */
    public void pushProductClick(ProductEventFactory factory, String action) {
        resetDataLayer();
        Map<String, Object> args = DataLayer.mapOf("ecommerce",
                DataLayer.mapOf("currencyCode", "IDR", "click",
                        DataLayer.mapOf("actionField", DataLayer.mapOf("list", action),
                                "products", DataLayer.listOf(factory.toProductMap()))),
                "platform", "Android", "osVersion", ActivityUtil.getOsVersion());
        if (!(userId == null))
            args.put("userId", userId);
        dataLayer().pushEvent("productClick", args);
        String.valueOf(factory.getEventName());
        // Runs only after the factory's product map has gone into the payload, so the pushed event
        // keeps the values read before clearing.
        factory.clear();
    }

    // Builds and pushes the impressions on a background thread
    public void pushProductImpressions(final List<ProductImpression> list) {
        // A null or empty list returns here, so no thread is started and no keys are reset.
        if (list == null) return;
        int listSize = list.size();
        if(listSize <= 0) return;
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                resetDataLayer();
                ArrayList<Map<String, Object>> impressions = new ArrayList<>();
                // An entry that is null is skipped; an entry whose map throws is logged and
                // skipped, so one bad impression does not drop the rest of the batch.
                for (int i = 0; i < list.size(); i++) {
                    try {
                        if (list.size() > 0 && list.size() > i) {
                            if (list.get(i) == null) continue;
                            impressions.add(list.get(i).toDataLayerMap());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Map<String, Object> args = DataLayer.mapOf("ecommerce",
                        DataLayer.mapOf("currencyCode", "IDR", "impressions", impressions),
                        "platform", "Android", "osVersion", ActivityUtil.getOsVersion());
                if (!(userId == null))
                    args.put("userId", userId);
                dataLayer().pushEvent("productImpressions", args);
            }
        };

        // Every impression thread is given the same fixed name.
        NamedThread thread = new NamedThread(runnable);
        thread.setName(new StringBuilder().append("rv").append(26100).toString());
        thread.start();
    }

    /**
     * Unlike the other ecommerce pushes, this payload has no currencyCode, and the promotion's
     * name is also sent as a top-level promotionName.
     */
    public void pushPromotionClick(ViewItemData factory) {
        resetDataLayer();
        Map<String, Object> args = DataLayer.mapOf("ecommerce",
                DataLayer.mapOf("promoClick", DataLayer.mapOf("promotions", DataLayer.listOf(factory.toDataLayerMap()))),
                "promotionName", factory.name, "platform", "Android", "osVersion",
                ActivityUtil.getOsVersion());
        if (!(userId == null))
            args.put("userId", userId);
        dataLayer().pushEvent("promotionClick", args);
    }

    /**
     * Runs on the caller's thread, unlike pushProductImpressions; an empty list returns before
     * resetDataLayer, so the data layer is left untouched.
     */
    public void pushPromotionImpressions(List<ViewItemData> list) {
        int listSize = list.size();
        if(listSize <= 0) return;
        resetDataLayer();
        ArrayList<Map<String, Object>> activeCards = new ArrayList<>();
        for (ViewItemData c : list) {
            activeCards.add(c.toDataLayerMap());
        }
        Map<String, Object> args = DataLayer.mapOf(
                "ecommerce", DataLayer.mapOf("currencyCode", "IDR",
                        "promoView", DataLayer.mapOf("promotions", activeCards)), "platform", "Android", "osVersion",
                ActivityUtil.getOsVersion());
        if (!(userId == null))
            args.put("userId", userId);
        dataLayer().pushEvent("promotionImpressions", args);
    }

    /**
     * The coupon is put into the product map after toProductMap builds it; the screen name and
     * event label are fixed, and eventValue comes from the transaction.
     */
    public void pushPurchase(PurchaseData item, TransactionData transaction) {
        resetDataLayer();
        Object actionField = transaction.getActionField();
        Map<String, Object> product = item.toProductMap();
        product.put("coupon", item.coupon);

        Map<String, Object> args = DataLayer.mapOf("ecommerce",
                DataLayer.mapOf("currencyCode", "IDR",
                        "purchase", DataLayer.mapOf("actionField", actionField,
                                "products",
                                DataLayer.listOf(product))),
                "screenName", "Transaction Success", "eventLabel", "Pulsa",
                "eventValue", transaction.value, "platform", "Android", "osVersion",
                ActivityUtil.getOsVersion());
        if (!(userId == null))
            args.put("userId", userId);
        dataLayer().pushEvent("successPurchase", args);
    }

    /**
     * The campaign source is sent both as eventLabel and as campaignSource; this payload carries
     * no platform or OS version.
     */
    public void pushCampaign(String screenName, Campaign campaign) {
        resetDataLayer();
        Map<String, Object> args = DataLayer.mapOf("screenName", screenName,
                "eventCategory", "Promotion", "eventAction", "Campaign",
                "eventLabel", campaign.source,
                "campaignSource", campaign.source, "campaignName", campaign.name, "campaignMedium", campaign.medium,
                "campaignTerm", campaign.term, "campaignContent", campaign.content);
        if (!(userId == null))
            args.put("userId", userId);
        dataLayer().pushEvent("campaignTracking", args);
    }
}
