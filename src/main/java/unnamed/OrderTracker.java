package unnamed;

import android.os.Bundle;

import com.syrira.apps.Syrira;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends the order screens' events to Firebase Analytics and remembers what it sent until clear().
 */
public class OrderTracker {
    public final List<String> sent = new ArrayList<>();

    public void trackEvent(String name) {
        sent.add(name);
        try {
            Bundle params = new Bundle();
            params.putString("screen_name", name);
            FirebaseAnalytics.getInstance(Syrira.getInstance()).logEvent("order_event", params);
        } catch (Exception e) {
            // Analytics never breaks the order screens.
            e.printStackTrace();
        }
    }

    public void clear() {
        sent.clear();
    }
}
