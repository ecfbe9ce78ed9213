package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.appevents.AppEventsConstants;
import com.syrira.apps.Syrira;

/**
 * Sends analytics that should not wait for a screen to end: a tracker's partial batch a few
 * seconds after its last addition, and every search to Facebook App Events.
 */
public final class AnalyticsFlusher {
    /** How long a partial batch may wait for more impressions. */
    public static final long FLUSH_DELAY_MS = 5000L;

    private static Handler handler;

    private AnalyticsFlusher() {
    }

    private static synchronized Handler handler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    /**
     * Flushes the tracker once no impression was added for FLUSH_DELAY_MS: each call replaces the
     * flush scheduled before for the same tracker.
     */
    public static void scheduleFlush(final AnalyticsTracker2 tracker) {
        if (tracker == null) {
            return;
        }
        Handler h = handler();
        h.removeCallbacksAndMessages(tracker);
        h.postAtTime(new Runnable() {
            @Override
            public void run() {
                try {
                    tracker.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, tracker, android.os.SystemClock.uptimeMillis() + FLUSH_DELAY_MS);
    }

    /** Reports a search for the keyword (Facebook's "Searched" event with its search string). */
    public static void trackSearch(String keyword) {
        try {
            Bundle params = new Bundle();
            params.putString(AppEventsConstants.EVENT_PARAM_SEARCH_STRING, keyword);
            params.putInt(AppEventsConstants.EVENT_PARAM_SUCCESS, 1);
            Syrira.getInstance().getFacebookServices().getLogger()
                    .logEvent(AppEventsConstants.EVENT_NAME_SEARCHED, params);
        } catch (Exception e) {
            // Analytics never breaks a search.
            e.printStackTrace();
        }
    }
}
