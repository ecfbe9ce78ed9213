package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.syrira.apps.Syrira;
import com.syrira.apps.data.models.productdetail.ProductDetails;
import com.syrira.apps.data.models.search.Product;
import com.syrira.apps.data.models.v2.ProductModel;
import com.syrira.apps.data.remote.RetrofitHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Small helpers for what the app adds to its requests: whether the device is online, the app
 * version and campaign (deep-link attribution) query parameters of the payment page, the campaign
 * recorded on cart items, and the price reported for a product.
 */
public final class RequestHelper {
    public static final String APP_VERSION = "2.6.1";
    private static final String PREFS = "request_helper";
    private static final String KEY_CAMPAIGN = "current_campaign";

    private RequestHelper() {
    }

    public static boolean isNetworkAvailable() {
        return RetrofitHelper.isNetworkAvailable(Syrira.getInstance());
    }

    /** "appVersion=...&appVersionId=...&", the first parameters of the payment page query, which the rest follows. */
    public static String appVersionParam() {
        return "appVersion=" + encode(APP_VERSION) + "&appVersionId=" + encode(Syrira.APP_VERSION_ID_HEADER_FORMAT) + "&";
    }

    /** The prefix of a posted payment payload: the app version parameters. */
    public static String getPayloadPrefix() {
        return appVersionParam();
    }

    /**
     * The campaign's fields as "&name=value" query parameters (URL-encoded), in the order Gson
     * writes them; "" for a null campaign or one without fields.
     */
    public static String campaignParam(Object campaign) {
        if (campaign == null) {
            return "";
        }
        JsonElement element = new Gson().toJsonTree(campaign);
        if (!element.isJsonObject()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, JsonElement> entry : ((JsonObject) element).entrySet()) {
            JsonElement value = entry.getValue();
            if (value != null && value.isJsonPrimitive() && !value.getAsString().isEmpty()) {
                builder.append('&').append(encode(entry.getKey())).append('=').append(encode(value.getAsString()));
            }
        }
        return builder.toString();
    }

    public static String buildCampaignQuery(Object campaign) {
        return campaignParam(campaign);
    }

    /** Records the campaign (JSON) of the deep link the user came from; null clears it. */
    public static void setCurrentCampaign(String campaignJson) {
        Syrira app = Syrira.getInstance();
        if (app == null) {
            return;
        }
        SharedPreferences.Editor editor = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
        if (campaignJson == null) {
            editor.remove(KEY_CAMPAIGN);
        } else {
            editor.putString(KEY_CAMPAIGN, campaignJson);
        }
        editor.apply();
    }

    /**
     * The campaign to record on a cart item added now: the current deep-link campaign, which
     * applies to every product added while it is active, else the stored UTM campaign (as
     * CampaignInfo JSON for this product); "" when there is none.
     */
    public static String getCampaignString(long productId, Object realmDb) {
        Syrira app = Syrira.getInstance();
        if (app == null) {
            return "";
        }
        String current = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_CAMPAIGN, "");
        if (current != null && !current.isEmpty()) {
            return current;
        }
        // Else the UTM campaign of the last link the user came in through (kept 30 days).
        Campaign utm = CheckoutNavigator.loadUtmParams();
        if (utm == null || (utm.source == null && utm.name == null && utm.medium == null)) {
            return "";
        }
        CampaignInfo info = new CampaignInfo();
        info.source = utm.source;
        info.medium = utm.medium;
        info.name = utm.name;
        info.term = utm.term;
        info.content = utm.content;
        info.productId = String.valueOf(productId);
        return new Gson().toJson(info);
    }

    /** The price a shopper pays: the special price when set and lower, else the regular price. */
    public static double getPrice(ProductDetails product) {
        return effective(product.getPrice(), product.getSpecialPrice());
    }

    public static double getPrice(Product product) {
        return effective(product.getPrice(), product.getSpecialPrice());
    }

    public static double getPrice(ProductModel product) {
        return product.getPrice();
    }

    private static double effective(double price, double specialPrice) {
        return specialPrice > 0 && (price <= 0 || specialPrice < price) ? specialPrice : price;
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }
}
