package unnamed;

import android.content.Context;

import com.syrira.apps.data.remote.controller.InitialController;

/**
 * Reads the server's feature switches (the configuration list of the initial controller) for a
 * screen: prepare the store, then ask getApi() for the configurations with a ConfigurationHandler
 * (switch 3, e-service/pulsa and shopping list) or a KeyStatusConfigCallback (switch 2, GoSend
 * and address options). The controller is released again when the answer is done.
 */
public class PreferencesStore {

    public final Context context;
    public InitialController api;
    /** The screen that the e-service switch navigates. */
    public PreferencesStoreListener listener;
    /** The pulsa page parameters waiting for the e-service switch. */
    public PulsaParams params;

    public PreferencesStore(Context context) {
        this.context = context;
    }

    /** Makes a fresh controller for the next configuration request. */
    public void prepare() {
        api = new InitialController();
    }

    public void init() {
        prepare();
    }

    public void initialize() {
        prepare();
    }

    public void ensureInitialized() {
        if (api == null) {
            prepare();
        }
    }

    public void reset() {
        prepare();
    }

    public void load() {
        prepare();
    }

    public InitialController getApi() {
        ensureInitialized();
        return api;
    }

    public InitialController getService() {
        return getApi();
    }

    public InitialController getConfigService() {
        return getApi();
    }

    public InitialController getRemoteConfig() {
        return getApi();
    }

    /** The e-service switch has answered: the controller is no longer needed. */
    public static void onConfigurationDone(PreferencesStore store) {
        if (store != null) {
            store.api = null;
        }
    }

    /** The key status switch has answered: the controller is no longer needed. */
    public static void getKeyStatus(PreferencesStore store) {
        onConfigurationDone(store);
    }

    /** Told whether the e-service switch (configuration 3) is on. */
    public interface ConfigNavigator {
        void onEnabled();

        void onDisabled();
    }

    /** A screen that opens the e-service page when the switch is on and home otherwise. */
    public interface PreferencesStoreListener extends ConfigNavigator {
        void openSyriraService();

        void openHome();

        @Override
        default void onEnabled() {
            openSyriraService();
        }

        @Override
        default void onDisabled() {
            openHome();
        }
    }

    /** A banner action that opens the pulsa page once the switch has answered. */
    public interface PulsaCallback extends ConfigNavigator {
        void onRefreshRequested();

        void onRetry();

        @Override
        default void onEnabled() {
            onRefreshRequested();
        }

        @Override
        default void onDisabled() {
            onRetry();
        }
    }

    /** Told whether the key status switch (configuration 2) is on. */
    public interface KeyStatusListener {
        void onKeyStatusActive();

        void onKeyStatusInactive();
    }

    /** The key status switch as one boolean answer. */
    public interface Callback extends KeyStatusListener {
        void onResult(boolean result);

        @Override
        default void onKeyStatusActive() {
            onResult(true);
        }

        @Override
        default void onKeyStatusInactive() {
            onResult(false);
        }
    }

    /** The key status switch as one boolean answer, written as a lambda. */
    public interface ConfigListener extends Callback {
    }
}
