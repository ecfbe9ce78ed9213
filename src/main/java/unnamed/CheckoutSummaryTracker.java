package unnamed;

import android.os.Bundle;

import com.facebook.appevents.AppEventsConstants;
import com.syrira.apps.Syrira;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * Reports the start of a checkout to Facebook App Events: the items (id, quantity, price), their
 * number and the checkout's total in rupiah.
 */
public final class CheckoutSummaryTracker {
    private CheckoutSummaryTracker() {
    }

    public static void track(List<CartItem> items, double total) {
        try {
            JSONArray content = new JSONArray();
            int count = 0;
            for (CartItem item : items) {
                JSONObject entry = new JSONObject();
                entry.put("id", item.contentId);
                entry.put("quantity", item.quantity);
                entry.put("item_price", item.price);
                content.put(entry);
                count += item.quantity;
            }
            Bundle params = new Bundle();
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product");
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT, content.toString());
            params.putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, count);
            params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "IDR");
            Syrira.getInstance().getFacebookServices().getLogger()
                    .logEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT, total, params);
        } catch (Exception e) {
            // Analytics never breaks the checkout.
            e.printStackTrace();
        }
    }
}
