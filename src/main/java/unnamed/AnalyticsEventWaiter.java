/*
 * Logs an analytics event and then blocks the caller until an "_ae" result arrives through
 * onResult or the timeout runs out. The two methods share the volatile latch: logEvent creates it,
 * waits on it and clears it, while onResult counts it down from whichever thread delivers results.
 */
package unnamed;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class AnalyticsEventWaiter implements BundleResultListener, EventLogger {

    public final Object lock = new Object();
    public final AnalyticsEventLogger analytics;
    public final int timeout;
    public final TimeUnit timeUnit;
    public volatile CountDownLatch latch;

    public AnalyticsEventWaiter(AnalyticsEventLogger analytics, int timeout, TimeUnit unit) {
        this.analytics = analytics;
        this.timeout = timeout;
        this.timeUnit = unit;
    }

    @Override
    public void logEvent(String name, Bundle params) {
        // The lock allows only one pending latch at a time, so concurrent callers wait their turn.
        synchronized (lock) {
            this.latch = new CountDownLatch(1);
            this.analytics.analytics.logEvent("clx", name, params);
            try {
                // The await result is ignored, so a missing "_ae" result delays the caller by at
                // most timeout in timeUnit.
                this.latch.await(this.timeout, this.timeUnit);
            } catch (InterruptedException ignore) {
                Thread.currentThread().interrupt();
            }
            this.latch = null;
        }
    }

    @Override
    public void onResult(String action, Bundle params) {
        // The field is read once, so a concurrent reset to null cannot happen between the null
        // check and countDown.
        CountDownLatch latch = this.latch;
        if (latch == null) {
            return;
        }
        if ("_ae".equals(action)) {
            latch.countDown();
        }
    }
}
