package unnamed;

import android.os.Bundle;

import com.syrira.apps.Syrira;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Reports screen views of one screen to Firebase Analytics. setScreenName sends the view at once;
 * after release nothing more is sent.
 */
public class ScreenTracker {
    public String screenName;
    public boolean released;

    public void setScreenName(String screenName) {
        trackScreen(screenName);
    }

    public void trackScreen(String screenName) {
        this.screenName = screenName;
        if (released || screenName == null) {
            return;
        }
        try {
            Bundle params = new Bundle();
            params.putString("screen_name", screenName);
            FirebaseAnalytics.getInstance(Syrira.getInstance()).logEvent("screen_view", params);
        } catch (Exception e) {
            // Analytics never breaks a screen, e.g. when Firebase is not initialised.
            e.printStackTrace();
        }
    }

    public void release() {
        released = true;
        screenName = null;
    }
}
