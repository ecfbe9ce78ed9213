/*
 * Holds payment-method, success-URL, order-key, shopping-list and feature-flag values read from
 * Firebase Remote Config. The constructor starts a fetch at once. When both the fetch and its
 * continuation succeed, the values are activated and applyConfig copies them into the fields.
 * Until that happens the strings stay null and the flags false, and a failed fetch leaves them at
 * those defaults for this instance.
 */
package unnamed;

import com.syrira.apps.Syrira;
import com.google.android.gms.tasks.Task;

public class RemoteConfigManager extends BaseConfigManager {
    public String oldPaymentMethodIsMobile = null;
    public String newPaymentMethodIsMobile = null;
    public String optionalPaymentMethodIsMobile = null;
    public String oldSuccessUrl = null;
    public String newSuccessUrl = null;
    public String optionalSuccessUrl = null;
    public String mobileOrderKey = null;
    public String shoppingListUrl = null;
    public boolean uatEserviceEnabled = false;

    public boolean batchTokenEnabled = false;

    /** Whether the values read by applyConfig came from a fetch that was just activated. */
    public boolean activated = false;

    public interface RemoteConfigListener {
        void onFetchComplete(Task<Void> result);
        void onConfigApplied(RemoteConfigManager manager);
    }

    public RemoteConfigManager() {
        fetch();
    }

    /**
     * Resolves the client through the app singleton on every call instead of keeping it in a
     * field.
     */
    public static RemoteConfigClient getRemoteConfig() {
        return Syrira.getInstance().getFirebaseRemoteConfig();
    }

    private void fetch() {
        RemoteConfigClient remoteConfig = getRemoteConfig();
        AppUtils.isDebugBuild();

        long cacheExpiration = 1;

        remoteConfig.fetchHandler
                .fetch(cacheExpiration)
                .onSuccessTask(FetchContinuation.INSTANCE)
                .addOnCompleteListener(task -> {
                    // Activating and copying happen only when the whole task chain succeeded.
                    if (task.isSuccessful()) {
                        getRemoteConfig().activate();
                        applyConfig(this);
                    }
                });
    }

    /**
     * Copies each key's current value into the given manager and returns that same manager, so a
     * call can also refresh an existing instance.
     */
    public static RemoteConfigManager applyConfig(RemoteConfigManager manager) {
        manager.oldPaymentMethodIsMobile = getRemoteConfig().getString("APG_OLD_PAYMENT_METHOD_IS_MOBILE");
        manager.newPaymentMethodIsMobile = getRemoteConfig().getString("APG_NEW_PAYMENT_METHOD_IS_MOBILE");
        manager.optionalPaymentMethodIsMobile = getRemoteConfig().getString("APG_OPTIONAL_PAYMENT_METHOD_IS_MOBILE");

        manager.oldSuccessUrl = getRemoteConfig().getString("APG_OLD_SUCCESS_URL");
        manager.newSuccessUrl = getRemoteConfig().getString("APG_NEW_SUCCESS_URL");
        manager.optionalSuccessUrl = getRemoteConfig().getString("APG_OPTIONAL_SUCCESS_URL");

        manager.mobileOrderKey = getRemoteConfig().getString("APG_MOBILE_ORDER");

        getRemoteConfig().getString("25");
        manager.uatEserviceEnabled = getRemoteConfig().getBoolean("IS_UAT_ESERVICE");
        manager.batchTokenEnabled = getRemoteConfig().getBoolean("BATCH_TOKEN_ENABLED");
        manager.shoppingListUrl = getRemoteConfig().getString("SYRIRA_COM_SHOPPING_LIST");
        return manager;
    }
}
