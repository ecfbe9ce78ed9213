package unnamed;

/**
 * The app's one Remote Config client (FirebaseRemoteConfig.getInstance()).
 */
public class RemoteConfig extends RemoteConfigClient {
    private static RemoteConfig instance;

    public static synchronized RemoteConfig getInstance() {
        if (instance == null) {
            instance = new RemoteConfig();
        }
        return instance;
    }
}
