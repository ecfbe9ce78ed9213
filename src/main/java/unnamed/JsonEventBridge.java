/*
 * Turns named events with Bundle parameters into JSON log lines. Once a DependencyHolder has been
 * supplied, each event is encoded by buildEventJson, prefixed with a marker and handed to the
 * session's log controller together with the milliseconds elapsed since the session started.
 */
package unnamed;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class JsonEventBridge implements BundleResultListener, PackageCallback {
    /**
     * Null until the first onResult(DependencyHolder) call, and events that arrive before then are
     * dropped.
     */
    public DependencyHolder connector;

    @Override
    public void onResult(DependencyHolder connector) {
        this.connector = connector;
    }

    @Override
    public void onResult(String eventType, Bundle data) {
        String eventJson;
        DependencyHolder connector2 = this.connector;
        if (connector2 != null) {
            try {
                eventJson = "$A$:" + buildEventJson(eventType, data);
                AnalyticsSession session = connector2.repository;
                if (session == null) {
                    throw null;
                }
                long elapsed = System.currentTimeMillis() - session.startTime;
                LogController crashlytics = session.crashlytics;
                // The write runs on the log controller's background worker, so onResult returns
                // without waiting for it.
                crashlytics.backgroundWorker.submit(new WriteLogTask(crashlytics, elapsed, eventJson));
            } catch (JSONException ignore) {
            }
        }
    }

    /**
     * Example: event "login" with a bundle holding method="email" gives
     * {"name":"login","parameters":{"method":"email"}}; an empty bundle gives an empty parameters
     * object.
     */
    public static String buildEventJson(String event, Bundle bundle) throws JSONException {
        JSONObject result = new JSONObject();
        JSONObject parameters = new JSONObject();
        Iterator<String> it = bundle.keySet().iterator();
        while (it.hasNext()) {
            String str = it.next();
            parameters.put(str, bundle.get(str));
        }
        result.put("name", event);
        result.put("parameters", parameters);
        return result.toString();
    }
}
