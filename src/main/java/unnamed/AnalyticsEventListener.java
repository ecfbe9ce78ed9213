/*
 * Forwards measurement events to the owner's callback as message-trigger code 3, packing the name,
 * timestamp and original params into a new Bundle.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.firebase.analytics.connector.internal.zzb;

/**
 * Receives Analytics events.
 */
public final class AnalyticsEventListener implements AppMeasurementSdk.OnEventListener {
  public final AnalyticsListenerHolder owner;

  public AnalyticsEventListener(AnalyticsListenerHolder owner) {
    this.owner = owner;
  }

  @Override
  public final void onEvent(String origin, String name, Bundle params, long timestampMillis) {
    // Events with a null origin or the "crash" origin are dropped, as is any name for which
    // zzb.zzb returns false.
    if (origin != null && !origin.equals("crash") && zzb.zzb(name)) {
      Bundle eventParameters = new Bundle();
      eventParameters.putString("name", name);
      eventParameters.putLong("timestampInMillis", timestampMillis);
      eventParameters.putBundle("params", params);
      owner.callback.onMessageTriggered(3, eventParameters);
    }
  }
}
