package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Remote Config's client (firebase-config is not served): keeps default,
 * fetched and active values in memory. A fetch has no Firebase backend to reach, so it completes
 * at once with the values set through setFetchedValues; activate() makes them the active ones.
 */
public class RemoteConfigClient {
    public final FetchHandler fetchHandler = new FetchHandler();
    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> fetched = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    public RemoteConfigSettings settings = new RemoteConfigSettings.Builder().build();

    /** Does a fetch; the minimum cache age in seconds is accepted and not needed in memory. */
    public class FetchHandler {
        public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
            return Tasks.forResult(null);
        }
    }

    public synchronized void setDefaults(Map<String, ?> values) {
        defaults.clear();
        for (Map.Entry<String, ?> e : values.entrySet()) {
            defaults.put(e.getKey(), String.valueOf(e.getValue()));
        }
    }

    public synchronized void setFetchedValues(Map<String, String> values) {
        fetched.clear();
        fetched.putAll(values);
    }

    /** Makes the fetched values active; true when anything was activated. */
    public synchronized boolean activate() {
        if (fetched.isEmpty()) {
            return false;
        }
        active.clear();
        active.putAll(fetched);
        return true;
    }

    public void setConfigSettings(RemoteConfigSettings settings) {
        this.settings = settings;
    }

    public synchronized String getString(String key) {
        String value = active.get(key);
        if (value == null) {
            value = defaults.get(key);
        }
        return value == null ? "" : value;
    }

    public boolean getBoolean(String key) {
        String value = getString(key).trim();
        return value.equalsIgnoreCase("true") || value.equals("1") || value.equalsIgnoreCase("yes")
                || value.equalsIgnoreCase("on");
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
