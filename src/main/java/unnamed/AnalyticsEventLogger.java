/*
 * Passes each event name and parameter bundle unchanged to the Firebase AnalyticsConnector, always
 * under the fixed origin "clx".
 */
package unnamed;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector;

public class AnalyticsEventLogger implements EventLogger {
  public final AnalyticsConnector analytics;

  public AnalyticsEventLogger(AnalyticsConnector analytics) {
    this.analytics = analytics;
  }

  @Override
  public void logEvent(String eventName, Bundle eventValue) {
    analytics.logEvent("clx", eventName, eventValue);
  }
}
