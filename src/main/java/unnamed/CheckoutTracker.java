/*
 * Sends checkout-related analytics events through the AnalyticsTracker2 client. Every method
 * swallows its exceptions, so tracking failures never reach callers. trackCheckout turns cart
 * products into per-product checkout events, records them on the PQRSingleton quote, and then
 * reports a checkout summary with the response's final total.
 */
package unnamed;

import com.syrira.apps.data.models.response.PrepareQuoteResponse;
import com.syrira.apps.data.models.response.checkout.PreCheckoutResponse;
import com.syrira.apps.data.models.v2.PQRSingleton;
import com.syrira.apps.data.models.v4.ProductCartModelRealm;
import com.google.android.gms.tagmanager.DataLayer;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CheckoutTracker extends AnalyticsTracker2 {

    public static final String tag = AppUtils2.buildTag(CheckoutTracker.class, new StringBuilder(), " ");

    /**
     * The user must be loaded before userId is read; when userId is null, the key is left out of
     * the event instead of being sent as null.
     */
    public static void trackMapSearch() {
        try {
            Map<String, Object> event = DataLayer.mapOf();

            event.put("eventCategory", "Store");
            event.put("eventAction", "Map Search");

            AnalyticsClient analyticsClient = getClient();
            analyticsClient.loadUser();

            event.put("platform", "Android");

            event.put("osVersion", DeviceUtils.getOsVersion());

            if (analyticsClient.userId != null) {
                event.put("userId", analyticsClient.userId);
            }

            analyticsClient.getDataLayer().pushEvent("store", event);

        } catch (Exception ex) {
        }
    }

    @Override
    public void flush() {
        // Besides the base flush, this clears the keys recorded by RemoteConfigFetcher.
        super.flush();
        RemoteConfigFetcher.fetchedKeys.clear();
    }

    public void trackGoSend(String to, String from) {

        try {
            AnalyticsClient cl = getClient();
            cl.logEvent("gosend", EventFactory.build("Go Send", to, from));
        } catch (IllegalMonitorStateException | IllegalArgumentException | ClassCastException | NullPointerException | UnsupportedOperationException ex) {
        }
    }

    /**
     * An empty product list reports nothing and creates no task.
     */
    public void trackCheckout(List<ProductCartModelRealm> products, PreCheckoutResponse response) {
        if (products.size() < 1) {
            return;
        }

        // run() is called directly rather than started on another thread, so all the work finishes
        // before trackCheckout returns.
        new BackgroundTask() {
            @Override
            public void run() {
                // run() is called directly, on the caller's thread that holds the Realm results,
                // so the thread's priority is left as it is.
                try {
                    List<CartProductData> soonAddedProducts = new ArrayList<>();
                    List<CartItem> soonAddedItems = new ArrayList<>();

                    for (ProductCartModelRealm p : products) {
                        CampaignInfo campaign = null;

                        // Each product produces both an analytics record with its list source and
                        // a checkout item that copies only contentId and price.
                        CartProductData vih = CartProductData.fromRealm(p, p.getProductListSource());
                        soonAddedProducts.add(vih);

                        CartItem ch = CartItem.fromRealm(p);
                        CartItem cd = new CartItemDetail();
                        cd.contentId = ch.contentId;
                        cd.price = ch.price;
                        soonAddedItems.add(cd);

                        // A product with a campaign string sets that campaign on the shared quote;
                        // if the JSON is malformed, campaign stays null and null is set. With
                        // several products, the last one that has a campaign string decides the
                        // value.
                        if (p.getCampaignString() != null) {
                            PrepareQuoteResponse pqr = PQRSingleton.getInstance().pqr;
                            String campaignString = p.getCampaignString();
                            try {
                                campaign = new JsonConverter().fromJson(campaignString, CampaignInfo.class);
                            } catch (JsonSyntaxException jsonEx) {
                            }
                            pqr.setCampaign(campaign);
                        }
                    }

                    // Each product is logged with quantity 1, and then the whole list is added to
                    // the quote in one call.
                    if (soonAddedProducts.size() > 0) {
                        for (CartProductData h : soonAddedProducts) {
                            AnalyticsTracker2.getClient().logCheckout(h.product, 1, h.source);
                        }
                        PQRSingleton.getInstance().pqr.addCheckoutProducts(soonAddedProducts);
                    }

                    // An exception anywhere above skips this summary and any events not yet sent,
                    // with no trace left.
                    CheckoutSummaryTracker.track(soonAddedItems, response.getTotalAmountFinal());

                } catch (Exception ex) {
                }

            }
        }.run();
    }

}
