package unnamed;

import com.syrira.apps.Syrira;

import java.util.HashSet;
import java.util.Set;

/**
 * Base of the screens' analytics trackers. A tracker batches what its screen shows and sends it
 * through the application's Tag Manager client (getClient()); flush() sends what is pending,
 * reset() sends it and starts over, forgetting the products already reported.
 */
public class AnalyticsTracker2 {

    /** Ids of the products already reported by this tracker, so each is reported once. */
    public Set<Object> seenProductIds = new HashSet<>();

    /** The application's Tag Manager client. */
    public static AnalyticsClient getClient() {
        return Syrira.getInstance().getGtmServices();
    }

    public static AnalyticsClient getInstance() {
        return getClient();
    }

    /** Called when the screen starts tracking: nothing has been reported yet. */
    public void initialize() {
        seenProductIds.clear();
    }

    /** Sends whatever the tracker still holds; subclasses add their batches. */
    public void flush() {
    }

    /** Reports that the screen named screenName was opened. */
    public void track(String screenName) {
        getClient().dataLayer().pushEvent("openScreen",
                com.google.android.gms.tagmanager.DataLayer.mapOf("screenName", screenName));
    }

    /** Sends what is pending and starts over. */
    public void reset() {
        flush();
        seenProductIds.clear();
    }
}
