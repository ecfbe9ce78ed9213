package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Remote Config's client (firebase-config is not served): keeps the default
 * values in memory. A fetch has no Firebase backend to reach, so it completes at once with nothing
 * fetched, and activate() has nothing to make active: the defaults are the values read.
 */
public class RemoteConfigClient {
    public final FetchHandler fetchHandler = new FetchHandler();
    private final Map<String, String> defaults = new HashMap<>();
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

    /** Makes the fetched values active; true when anything was activated (nothing is fetched). */
    public boolean activate() {
        return false;
    }

    public void setConfigSettings(RemoteConfigSettings settings) {
        this.settings = settings;
    }

    public synchronized String getString(String key) {
        String value = defaults.get(key);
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
