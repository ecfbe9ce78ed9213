package unnamed;

import android.os.Bundle;

import com.google.android.gms.tagmanager.DataLayer;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.syrira.apps.Syrira;

import java.util.Map;

public class AnalyticsTracker extends AnalyticsTracker2 {
    public String tag = AppUtils2.appendClassName(AnalyticsTracker.class, new StringBuilder(), " ");

    /** The screen last reported with track(String). */
    public static String currentScreen;

    /** Reports that the user is on the named screen (Tag Manager's "openScreen" event). */
    public void track(String screenName) {
        currentScreen = screenName;
        AnalyticsClient client = getClient();
        client.loadUser();
        Map<String, Object> args = DataLayer.mapOf("screenName", screenName,
                "platform", "Android", "osVersion", DeviceUtils.getOsVersion());
        if (client.userId != null) {
            args.put("userId", client.userId);
        }
        client.getDataLayer().pushEvent("openScreen", args);
    }

    /** A new account was registered (Firebase's sign_up event). */
    public static void trackRegistration() {
        logFirebase(FirebaseAnalytics.Event.SIGN_UP);
    }

    /** The user logged in (Firebase's login event). */
    public static void trackLogin() {
        logFirebase(FirebaseAnalytics.Event.LOGIN);
    }

    public static void onLogin() {
        trackLogin();
    }

    static void logFirebase(String event) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.METHOD, "email");
        Syrira.getInstance().getFirebaseAnalytics().logEvent(event, params);
    }

    @Override
    public void reset() {
        super.reset();
        // Also empties the shared fetchedKeys collection, after the parent state is reset.
        RemoteConfigFetcher.fetchedKeys.clear();
    }
}
