package unnamed;

import com.syrira.apps.Syrira;

import java.util.HashSet;
import java.util.Set;

public class RemoteConfigFetcher {

    /**
     * Shared across all callers for the life of the process.
     */
    public static Set<String> fetchedKeys = new HashSet<>();

    /**
     * Fetches the remote config and notifies the listener on completion.
     *
     * @param listener call-back to get data
     */

    public static void fetchConfig(final FirebaseRemoteServices.FetchListener listener) {
        // Services are fetched up front so the completion listener has them when the fetch
        // finishes.
        FirebaseRemoteServices remote = getRemoteServices();

        RemoteConfigClient config = FirebaseRemoteServices.getRemoteConfig();
        AppUtils.beforeRemoteFetch();
        // Fetch argument is 1, after which the continuation runs on success; the listener is told
        // on both success and failure.
        config.fetchHandler.fetch(1L)
                .onSuccessTask(FetchResultContinuation.INSTANCE)
                .addOnCompleteListener(new FetchCompleteListener(remote, listener));
    }

    /**
     * Fetches the remote config for a screen that waits on it. The listener hears exactly once:
     * onConfigApplied with the values read (activated tells whether new values were made active)
     * after a successful fetch, or onFetchComplete with the failed task.
     */
    public static void fetch(final RemoteConfigManager.RemoteConfigListener listener) {
        final RemoteConfigClient config = FirebaseRemoteServices.getRemoteConfig();
        AppUtils.beforeRemoteFetch();
        config.fetchHandler.fetch(1L)
                .onSuccessTask(FetchResultContinuation.INSTANCE)
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        boolean activated = config.activate();
                        RemoteConfigManager manager = RemoteConfigManager.applyConfig(new RemoteConfigManager());
                        manager.activated = activated;
                        listener.onConfigApplied(manager);
                    } else {
                        listener.onFetchComplete(task);
                    }
                });
    }

    /**
     * @return the Firebase remote services
     */
    public static FirebaseRemoteServices getRemoteServices() {
        return Syrira
                .getInstance()
                .getFirebaseRemoteServices();
    }
}
