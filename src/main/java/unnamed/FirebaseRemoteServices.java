package unnamed;

import com.syrira.apps.Syrira;

/**
 * Switches of the app read from Remote Config: whether the account services and the UAT
 * e-service are enabled. Screens implement Listener to hear when they are loaded.
 */
public class FirebaseRemoteServices {
    public static final String KEY_SERVICE_ENABLED = "SERVICE_ENABLED";
    public static final String KEY_UAT_ESERVICE = "IS_UAT_ESERVICE";

    public boolean serviceEnabled;
    public boolean uatEserviceEnabled;

    public interface Listener extends FetchListener {
        void onRemoteServicesLoaded(FirebaseRemoteServices event);

        /** The fetch task itself, for screens that look at it. */
        default void onConfigFetched(com.google.android.gms.tasks.Task<Void> task) {
        }

        /** A fetch started by this screen has ended: the services as they stand now. */
        @Override
        default void onFetched(FirebaseRemoteServices services) {
            onRemoteServicesLoaded(services);
        }
    }

    public interface FetchListener {
        void onFetched(FirebaseRemoteServices services);
    }

    public FirebaseRemoteServices() {
        load();
    }

    public static RemoteConfigClient getRemoteConfig() {
        return Syrira.getInstance().getFirebaseRemoteConfig();
    }

    /** Reads the switches from the active Remote Config values. */
    public FirebaseRemoteServices load() {
        RemoteConfigClient config = getRemoteConfig();
        if (config != null) {
            serviceEnabled = config.getBoolean(KEY_SERVICE_ENABLED);
            uatEserviceEnabled = config.getBoolean(KEY_UAT_ESERVICE);
        }
        return this;
    }
}
