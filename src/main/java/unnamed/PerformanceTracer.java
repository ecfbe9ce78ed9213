package unnamed;

import android.os.SystemClock;
import android.util.Log;

/**
 * Times one named stretch of a screen's life (a performance trace): startTrace notes the name and
 * the start, stopTrace the time taken since then. A trace that was never started does nothing.
 */
public class PerformanceTracer {
    public String traceName;
    public long startedAt = -1;
    public long durationMs = -1;

    public void startTrace(String name) {
        traceName = name;
        startedAt = SystemClock.elapsedRealtime();
        durationMs = -1;
    }

    public void stopTrace() {
        if (startedAt < 0) return;
        durationMs = SystemClock.elapsedRealtime() - startedAt;
        startedAt = -1;
        Log.d("PerformanceTracer", traceName + " took " + durationMs + " ms");
    }
}
