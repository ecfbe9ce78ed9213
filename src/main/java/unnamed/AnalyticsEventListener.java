package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

/**
 * Receives Analytics events.
 */
public final class AnalyticsEventListener implements AppMeasurementSdk.OnEventListener {
  public final AnalyticsEventHandler owner;

  public AnalyticsEventListener(AnalyticsEventHandler owner) {
    this.owner = owner;
  }

  @Override
  public final void onEvent(String origin, String name, Bundle params, long timestampMillis) {
    // Drops events with no origin, crash-origin events and any name in the exclusion set.
    if (origin != null && !origin.equals("crash") && !AnalyticsEventNames.excluded.contains(name)) {
      Bundle eventParameters = new Bundle();
      eventParameters.putString("name", name);
      eventParameters.putLong("timestampInMillis", timestampMillis);
      // The original params bundle is nested as is under "params".
      eventParameters.putBundle("params", params);
      ((AnalyticsMessageListener) owner.listener).onMessage(3, eventParameters);
    }
  }
}
