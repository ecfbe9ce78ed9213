/*
 * Stand-in for Firebase Remote Config's client (firebase-config is not served). A fetch has no
 * Firebase backend to reach, so it completes at once with nothing fetched, and activate() has
 * nothing to make active; the app sets no defaults, so every key reads as Remote Config's static
 * default ("", false, 0).
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class RemoteConfigClient {
    public final FetchHandler fetchHandler = new FetchHandler();
    public RemoteConfigSettings settings = new RemoteConfigSettings.Builder().build();

    /** Does a fetch; the minimum cache age in seconds is accepted and not needed in memory. */
    public class FetchHandler {
        public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
            return Tasks.forResult(null);
        }
    }

    /** Makes the fetched values active; true when anything was activated (nothing is fetched). */
    public boolean activate() {
        return false;
    }

    public void setConfigSettings(RemoteConfigSettings settings) {
        this.settings = settings;
    }

    public String getString(String key) {
        return "";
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
