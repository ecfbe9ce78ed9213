package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.SystemClock;

/**
 * A monotonic clock for measuring elapsed time intervals; the absolute time is unspecified, but
 * readings are guaranteed to be monotonic.
 */
public final class MonotonicClock {

  /**
   * One million nanoseconds per millisecond.
   */
  public static final double NANOS_TO_MILLIS = 1 / Math.pow(10, 6);

  /**
   * elapsedRealtimeNanos needs API 17; it keeps counting during deep sleep.
   */
  @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
  public static long elapsedNanos() {
    return SystemClock.elapsedRealtimeNanos();
  }

  /**
   * Returns the number of milliseconds elapsed since a previous instant.
   *
   * @param startNanos the monotonic nanosecond timestamp to subtract
   * @return the millisecond difference between now and {@code startNanos}
   */
  public static double elapsedMillis(long startNanos) {
    // Example: a 2,500,000 ns difference gives 2.5 ms.
    return (elapsedNanos() - startNanos) * NANOS_TO_MILLIS;
  }
}
