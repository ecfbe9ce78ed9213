/*
 * Binds an analytics connector callback to measurement events: the constructor keeps the SDK and
 * callback, then builds and registers a listener that is given this holder.
 */
package unnamed;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.firebase.analytics.connector.AnalyticsConnector;

import java.util.HashSet;
import java.util.Set;

public final class AnalyticsListenerHolder {
    public AnalyticsConnector.AnalyticsConnectorListener callback;
    public AnalyticsEventListener listener;
    public AppMeasurementSdk measurementSdk;
    public Set<String> seenEvents;

    public AnalyticsListenerHolder(AppMeasurementSdk appMeasurementSdk, AnalyticsConnector.AnalyticsConnectorListener callback) {
        this.callback = callback;
        this.measurementSdk = appMeasurementSdk;
        AnalyticsEventListener measurementListener = new AnalyticsEventListener(this);
        this.listener = measurementListener;
        // The seen-events set is assigned only after this call, so it is still null while
        // registration runs.
        appMeasurementSdk.registerOnMeasurementEventListener(measurementListener);
        this.seenEvents = new HashSet<>();
    }
}
