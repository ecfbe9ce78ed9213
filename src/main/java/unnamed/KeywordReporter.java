package unnamed;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.syrira.apps.Syrira;

/** Reports a searched keyword to Firebase Analytics as a search event. */
public final class KeywordReporter {

    private KeywordReporter() {
    }

    public static void report(String keyword) {
        Syrira app = Syrira.getInstance();
        if (app == null || keyword == null) return;
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SEARCH_TERM, keyword);
        FirebaseAnalytics.getInstance(app).logEvent(FirebaseAnalytics.Event.SEARCH, bundle);
    }
}
