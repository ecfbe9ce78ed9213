package unnamed;

import android.os.Bundle;

/**
 * Sends every event to the analytics client with the fixed origin "clx".
 */
public class AnalyticsEventLogger implements EventLogger {
  public final AnalyticsClient analytics;

  public AnalyticsEventLogger(AnalyticsClient analytics) {
    this.analytics = analytics;
  }

  @Override
  public void logEvent(String eventName, Bundle eventValue) {
    analytics.logEvent("clx", eventName, eventValue);
  }
}
