/*
 * Turns a tapped banner into navigation. handleBanner reads the banner action's context string and
 * its key/value data, then opens a screen, switches a page of the host activity, or returns a
 * result to it. A promotion event is logged whenever the banner carries a campaign, except in the
 * shoppinglist, seller, order, external and scan cases. The filter fields are instance state and
 * are only overwritten when their key is present, so values from an earlier banner carry over on a
 * reused handler. For "pulsa", a configuration request is started with this handler as the
 * callback target, and each of the four listener callbacks ends in openPulsaPage with the stored
 * provider code.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.syrira.apps.Syrira;
import com.syrira.apps.customs.BarcodeScannerActivity;
import com.syrira.apps.data.models.response.BannerModel;
import com.syrira.apps.data.models.v2.BannerActionModel;
import com.syrira.apps.data.models.v2.KeyValuePairModel;
import com.syrira.apps.data.models.v2.PagerBaseModel;
import com.syrira.apps.modules.browser.BrowserActivity;
import com.syrira.apps.ui.activities.HomeActivity;
import com.syrira.apps.ui.activities.SearchActivity;
import com.syrira.apps.ui.authentication.AuthActivity;
import com.syrira.apps.ui.home.HomeNeoActivity;
import com.syrira.apps.ui.orderHistory.parent.OrderHistoryActivity;
import com.syrira.apps.ui.productListing.ProductListActivity;
import com.syrira.apps.ui.sellerStore.SellerActivity;
import com.google.android.gms.tasks.Task;

import java.util.List;

/**
 * Only the four host activities named in the checks below get navigation or page changes. With any
 * other host most contexts do nothing, though shoppinglist and external still act.
 */
public class BannerActionHandler2 implements RemoteConfigManager.RemoteConfigListener, PreferencesStore.PulsaCallback {

    /**
     * Each field starts as "" and is only overwritten by a matching key. In the catalog/promo case
     * an empty value means the intent extra is left out.
     */
    public String promoTitle, minPrice, maxPrice, categoryId, promoId, sortOrder, keyword, barcode;
    /**
     * Stays null until a pulsa banner with a provider_code key is handled, and openPulsaPage
     * passes it on as is.
     */
    public String pulsaProviderCode;
    public Activity activity;
    public PromotionTracker promoTracker;
    /**
     * This is optional: when non-null it replaces pulsaService.params before the configuration
     * request in the pulsa case.
     */
    public PulsaParams pulsaParams;
    public PreferencesStore pulsaService;

    public BannerActionHandler2(Activity activity) {
        this.promoTracker = new PromotionTracker();
        this.promoTitle = "";
        this.minPrice = "";
        this.maxPrice = "";
        this.categoryId = "";
        this.promoId = "";
        this.sortOrder = "";
        this.keyword = "";
        this.barcode = "";
        this.activity = activity;
        // The service is built on the application-wide instance rather than on the activity.
        pulsaService = new PreferencesStore(Syrira.getInstance());
    }

    /**
     * Both this callback and onRetry take the non-retry branch of openPulsaPage, so they pass 0L.
     */
    @Override
    public void onRefreshRequested() {
        openPulsaPage(false);
    }

    @Override
    public void onRetry() {
        openPulsaPage(false);
    }

    @Override
    public void onConfigApplied(RemoteConfigManager config) {
        // The flag from the applied configuration decides which service id openPulsaPage passes.
        openPulsaPage(config.uatEserviceEnabled);
    }

    @Override
    public void onFetchComplete(Task<Void> task) {
        // The task's outcome is not inspected. The flag is read from the app-wide remote services
        // object instead.
        openPulsaPage(Syrira.getInstance().getFirebaseRemoteServices().uatEserviceEnabled);
    }

    /**
     * Dispatches on the action context. It assumes action.getData() is non-null in every case that
     * loops over it, except "home", where a failure is caught.
     */
    public void handleBanner(BannerModel banner) {

        BannerActionModel action = banner.action;
        CampaignInfo promoCampaign = banner.getCampaign();

        // A banner with no action, a null context or an empty context is ignored.
        if (action == null)
            return;

        if (action.getContext() == null)
            return;

        if (action.getContext().length() < 1)
            return;

        // Matching is case-insensitive after trimming, so " PDP " selects "pdp". A context made
        // only of spaces trims to "" and, like any unknown context, matches no case and does
        // nothing.
        switch (action.getContext().trim().toLowerCase())
        {
            case "home":

                if(activity instanceof HomeActivity || activity instanceof HomeNeoActivity || activity instanceof ProductListActivity || activity instanceof SearchActivity) {

                    String id = "";
                    String sequence = "";
                    PagerBaseModel targetPagerModel = null;
                    int targetPagerNo = 0;

                    // Any failure in this block, such as a non-numeric id or sequence or null
                    // data, is swallowed and leaves targetPagerNo at 0. For example, id "abc" on
                    // HomeActivity falls back to page 0.
                    try {
                        for (KeyValuePairModel detail : action.getData()) {

                            if(detail.getKey().trim().equalsIgnoreCase("id")) {
                                id = detail.getValue();
                            } else if(detail.getKey().trim().equalsIgnoreCase("sequence")) {
                                sequence = detail.getValue();
                            }
                        }

                        // An id is only used on HomeActivity, where it wins over sequence. Other
                        // hosts use only sequence.
                        if (id.length() > 0 && activity instanceof HomeActivity) {
                            long targetId = Long.parseLong(id);
                            HomeActivity homeActivity = (HomeActivity)activity;
                            List<PagerBaseModel> pagers = homeActivity.pagerModels;
                            targetPagerNo = 0;
                            // The loop does not stop early, so the last pager whose data id
                            // matches wins. If none match, the index stays 0.
                            for (int i = 0; i < pagers.size(); i++) {
                                if (pagers.get(i).getData().getId() == targetId) {
                                    targetPagerNo = i;
                                }
                            }
                        } else if (sequence.length() > 0) {
                            targetPagerNo = Integer.parseInt(sequence);
                        }

                    } catch (Exception e) {
                    }

                    if(activity instanceof HomeActivity) {
                        HomeActivity homeActivity = (HomeActivity)activity;
                        // Only HomeActivity gets a bounds check here. On HomeNeoActivity the index
                        // goes straight to getPageItem.
                        if (targetPagerNo >= 0 && targetPagerNo < homeActivity.pagerModels.size())
                            targetPagerModel = homeActivity.pagerModels.get(targetPagerNo);
                    } else if(activity instanceof HomeNeoActivity) {
                        HomeNeoActivity homeNeoActivity = (HomeNeoActivity) activity;
                        targetPagerModel = homeNeoActivity.pagerAdapter.getPageItem(targetPagerNo);
                    }

                    // Tracking needs both a campaign and a resolved page, because the event name
                    // includes the page's name.
                    if (promoCampaign != null && targetPagerModel != null) {
                        promoTracker.trackPromotion(AppUtils2.newBuilder("Promotion - Home - ").append(targetPagerModel.getData().getName()).toString(), promoCampaign);
                    }

                    if(activity instanceof HomeActivity) {
                        HomeActivity homeActivity = (HomeActivity)activity;
                        homeActivity.homePager.setCurrentItem(targetPagerNo);
                    } else if(activity instanceof HomeNeoActivity) {
                        HomeNeoActivity homeNeoActivity = (HomeNeoActivity) activity;
                        homeNeoActivity.selectPage(targetPagerNo,false);
                    } else if (activity instanceof ProductListActivity || activity instanceof SearchActivity) {
                        // List and search screens cannot switch pages themselves. They return the
                        // index under "BAC_SEQ" with RESULT_OK and finish, and the caller acts on
                        // it.
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("BAC_SEQ", targetPagerNo);
                        activity.setResult(Activity.RESULT_OK,returnIntent);
                        activity.finish();
                    }
                }
                break;

            case "search":

                // Later duplicate keys overwrite earlier ones. Keys not listed are ignored.
                for (KeyValuePairModel detail : action.getData()) {

                    if(AppUtils2.hasKey(detail,"min_price")) {
                        this.minPrice = detail.getValue();
                    } else if(AppUtils2.hasKey(detail,"max_price")) {
                        this.maxPrice = detail.getValue();
                    } else if(AppUtils2.hasKey(detail,"category_id")) {
                        this.categoryId = detail.getValue();
                    } else if(AppUtils2.hasKey(detail,"sort")) {
                        this.sortOrder = detail.getValue();
                    } else if(AppUtils2.hasKey(detail,"keyword")) {
                        this.keyword = detail.getValue();
                    } else if(AppUtils2.hasKey(detail,"barcode")) {
                        this.barcode = detail.getValue();
                    }
                }

                if (promoCampaign != null) {
                    promoTracker.trackPromotion("Promotion - Search", promoCampaign);
                }

                // Both branches make the same call, forwarding only category, barcode and keyword.
                if(activity instanceof HomeActivity || activity instanceof ProductListActivity || activity instanceof SearchActivity) {
                    CheckoutNavigator.openProductSearch(activity,this.categoryId,this.barcode,this.keyword);
                } else if(activity instanceof HomeNeoActivity) {
                    CheckoutNavigator.openProductSearch(activity,this.categoryId,this.barcode,this.keyword);
                }

                break;

            case "pdp":

                // If no id_product key is present, an empty id is passed to openProductDetail.
                String id_product = "";

                for (KeyValuePairModel detail : action.getData()) {
                    if(AppUtils2.hasKey(detail,"id_product")) {
                        id_product = detail.getValue();
                    }
                }

                if(activity instanceof HomeActivity || activity instanceof ProductListActivity || activity instanceof SearchActivity || activity instanceof HomeNeoActivity) {
                    String source = "";
                    if (promoCampaign != null) {
                        // The product id is written into the campaign before tracking so the
                        // logged event carries it.
                        promoCampaign.productId = id_product;
                        source = AppUtils2.newBuilder("Promotion - ").append(promoCampaign.name).toString();
                        promoTracker.trackPromotion(source, promoCampaign);
                    } else {
                        // With no campaign and no banner name, the source becomes "Promotion -
                        // Promotion".
                        source = AppUtils2.newBuilder("Promotion - ").append(banner.name != null ? banner.name : "Promotion").toString();
                    }

                    CheckoutNavigator.openProductDetail(activity,id_product,1,source);
                }

                break;

            case "shoppinglist":

                String id_shoppinglist = "";

                for (KeyValuePairModel detail : action.getData()) {

                    if(AppUtils2.hasKey(detail,"id_shoppinglist")) {
                        id_shoppinglist = detail.getValue();
                    }
                }

                // Unlike the other cases, there is no host-activity check, so this runs from any
                // activity, with "" if the key is absent.
                CheckoutNavigator.openShoppingListDetail(activity,id_shoppinglist);

                break;

            case "catalog":
            case "promo":

                // The title defaults to the banner name, but a "title" key in the data overrides
                // it.
                if (banner.name != null && banner.name.length() > 0) {
                    this.promoTitle = banner.name;
                }

                for (KeyValuePairModel detail : action.getData()) {
                    if(AppUtils2.hasKey(detail,"title")) {
                        this.promoTitle = detail.getValue();
                    } else if(AppUtils2.hasKey(detail,"min_price")) {
                        this.minPrice = detail.getValue();
                    } else if(AppUtils2.hasKey(detail,"max_price")) {
                        this.maxPrice = detail.getValue();
                    } else if(AppUtils2.hasKey(detail,"category_id")) {
                        // Setting a category clears promoId, so order in the data matters. For
                        // example, [promo_id=5, category_id=9] ends with promoId "", while
                        // [category_id=9, promo_id=5] keeps both.
                        this.categoryId = detail.getValue();
                        this.promoId = "";
                    } else if(AppUtils2.hasKey(detail,"promo_id")) {
                        this.promoId = detail.getValue();
                    } else if(AppUtils2.hasKey(detail,"sort")) {
                        this.sortOrder = detail.getValue();
                    } else if(AppUtils2.hasKey(detail,"keyword")) {
                        this.keyword = detail.getValue();
                    } else if(AppUtils2.hasKey(detail,"barcode")) {
                        this.barcode = detail.getValue();
                    }
                }

                if (promoCampaign != null) {
                    promoTracker.trackPromotion(AppUtils2.newBuilder("Promotion - ").append(this.promoTitle).toString(), promoCampaign);
                }

                if(activity instanceof HomeActivity || activity instanceof SearchActivity || activity instanceof ProductListActivity || activity instanceof HomeNeoActivity) {
                    Activity sourceActivity = activity;
                    Intent intent = new Intent(sourceActivity, ProductListActivity.class);
                    // Only non-empty values become extras, so the list screen sees absent keys
                    // rather than empty strings.
                    if (this.promoTitle.length() > 0) {
                        intent.putExtra("categoryName", this.promoTitle);
                    }
                    if (this.categoryId.length() > 0) {
                        intent.putExtra("cid", this.categoryId);
                    }
                    if (!this.promoId.isEmpty()) {
                        intent.putExtra("promo_id", this.promoId);
                    }
                    if (this.barcode.length() > 0) {
                        intent.putExtra("barcodeValue", this.barcode);
                    }
                    if (this.minPrice.length() > 0) {
                        intent.putExtra("minPrice", this.minPrice);
                    }
                    if (this.maxPrice.length() > 0) {
                        intent.putExtra("maxPrice", this.maxPrice);
                    }
                    if (this.sortOrder.length() > 0) {
                        intent.putExtra("sortString", this.sortOrder);
                    }
                    if (this.keyword.length() > 0) {
                        intent.putExtra("keyword", this.keyword);
                    }
                    // Starts the list for result with request code 101. When the source is itself
                    // a ProductListActivity it finishes, so the new list replaces it instead of
                    // stacking.
                    sourceActivity.startActivityForResult(intent, 101);
                    if (sourceActivity instanceof ProductListActivity) {
                        sourceActivity.finish();
                    }
                }

                break;

            case "pulsa":

                // The last provider_code wins. Without one, the code left by an earlier banner, or
                // null, is used.
                for (KeyValuePairModel detail : action.getData()) {
                    if (AppUtils2.hasKey(detail,"provider_code")) {
                        this.pulsaProviderCode = detail.getValue();
                    }
                }

                if (promoCampaign != null) {
                    promoTracker.trackPromotion("Promotion - Pulsa", promoCampaign);
                }

                if(activity instanceof HomeActivity || activity instanceof ProductListActivity || activity instanceof SearchActivity || activity instanceof HomeNeoActivity) {
                    PulsaParams pulsaParams = this.pulsaParams;
                    if (pulsaParams != null) {
                        pulsaService.params = pulsaParams;
                    }
                    // prepare() runs before getService() is used. The configuration reply is
                    // handed to a ConfigurationHandler that holds both the service and this
                    // handler.
                    pulsaService.prepare();
                    pulsaService.getService().getConfigurations(new ConfigurationHandler(pulsaService, this));
                }

                break;

            case "webview":
                String url = "";

                for (KeyValuePairModel detail : action.getData()) {
                    if(AppUtils2.hasKey(detail,"url")) {
                        // The value is trimmed. If the URL ends up empty no page opens, but the
                        // promotion has already been tracked.
                        url = detail.getValue().trim();
                    }
                }

                if(activity instanceof HomeActivity || activity instanceof ProductListActivity || activity instanceof SearchActivity || activity instanceof HomeNeoActivity) {

                    String source = "";
                    if (promoCampaign != null) {
                        source = AppUtils2.newBuilder("Promotion - ").append(promoCampaign.name).toString();
                        promoTracker.trackPromotion(source, promoCampaign);
                    } else {
                        source = AppUtils2.newBuilder("Promotion - ").append(banner.name != null ? banner.name : "Promotion").toString();
                    }

                    Activity sourceActivity = activity;

                    if (url.length() > 0) {
                        Intent intent = new Intent(sourceActivity, BrowserActivity.class);
                        intent.putExtra("url", url);
                        intent.putExtra("PRODUCT_LIST_SOURCE", source);
                        sourceActivity.startActivity(intent);
                    }
                }

                break;

            case "seller":

                String id_seller = "";

                for (KeyValuePairModel detail : action.getData()) {

                    if(AppUtils2.hasKey(detail,"id_seller")) {
                        id_seller = detail.getValue();
                    }
                }

                try {

                    // A missing or non-numeric id, including "", throws NumberFormatException
                    // here. The exception is printed and no seller screen opens.
                    int seller_id = Integer.parseInt(id_seller);

                    if (activity instanceof HomeActivity || activity instanceof HomeNeoActivity) {
                        Intent intent = new Intent(activity, SellerActivity.class);
                        intent.putExtra("extraSellerId", seller_id);
                        activity.startActivity(intent);
                    }

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                break;

            case "order":

                String order_id = "";

                for (KeyValuePairModel detail : action.getData()) {

                    if(AppUtils2.hasKey(detail,"order_id")) {
                        order_id = detail.getValue();
                    }
                }

                try {

                    // Only home screens act. Logged-out users are sent to the auth screen, and the
                    // order id is not passed along.
                    if (activity instanceof HomeActivity || activity instanceof HomeNeoActivity) {

                        // if user logged in, open order detail
                        if(SessionManager.isLoggedIn()){
                            Intent intent = new Intent(activity, OrderHistoryActivity.class);
                            intent.putExtra("ORDER_ID", order_id);
                            activity.startActivity(intent);

                        } else {

                            // if user not logged in, redirect to login
                            Intent intent = new Intent(activity, AuthActivity.class);
                            activity.startActivity(intent);
                        }

                    }

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                break;

            case "external":

                String action_url = "";

                for (KeyValuePairModel detail : action.getData()) {

                    if(AppUtils2.hasKey(detail,"url")) {
                        action_url = detail.getValue();
                    }
                }

                Uri uri_external = Uri.parse(action_url);
                // With no url key the URL is "", which parses to a null host and so takes the else
                // branch.
                String host = uri_external.getHost();
                String path = uri_external.getLastPathSegment();

                // The host must match exactly, ignoring case, so subdomains go to the external
                // browser. A matching URL with no last path segment, such as the bare domain,
                // opens nothing.
                if((host != null ? host : "").equalsIgnoreCase("www.shop.example")) {

                    // if host is the shop's own domain, let the app open it
                    if (path != null && !path.isEmpty()) {
                        CheckoutNavigator.openUrlInBrowser(activity, action_url);
                    }

                } else {

                    // If no app can handle the view intent, the exception is printed and the tap
                    // is dropped.
                    try {
                        // otherwise open it in the device's default browser
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(action_url));
                        activity.startActivity(browserIntent);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;

            case "scan":

                // Scanning is only started from the two home screens. The extras configure the
                // scanner screen before initiateScan launches it.
                if(activity instanceof HomeActivity || activity instanceof HomeNeoActivity) {
                    BarcodeIntentIntegrator scanIntegrator = new BarcodeIntentIntegrator(activity);
                    scanIntegrator.captureActivity = BarcodeScannerActivity.class;

                    scanIntegrator.extras.put("SCAN_ORIENTATION_LOCKED", false);
                    scanIntegrator.extras.put("PROMPT_MESSAGE", "Pencarian melalui barcode");
                    scanIntegrator.extras.put("BEEP_ENABLED", true);
                    scanIntegrator.extras.put("TIMEOUT", 60000L);
                    scanIntegrator.extras.put("BARCODE_IMAGE_ENABLED", true);

                    scanIntegrator.initiateScan();
                }
                break;
        }
    }

    /**
     * Does nothing without an activity. The retry flag only chooses which id is passed alongside
     * the provider code.
     */
    public final void openPulsaPage(boolean retry) {
        if (activity == null) return;
        if (retry) {
            CheckoutNavigator.openServiceActivity(activity, 4158L, pulsaProviderCode);
        } else {
            CheckoutNavigator.openServiceActivity(activity, 0L, pulsaProviderCode);
        }
    }

}
