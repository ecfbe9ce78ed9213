package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.syrira.apps.ui.syriraService.SyriraServiceActivity;

/**
 * The e-service category (cid 2299) asked the e-service switch: open the e-service page when the
 * switch is on, else go back home.
 */
public final class RetryListener implements PreferencesStore.PreferencesStoreListener {
    public final Activity activity;

    public RetryListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void openSyriraService() {
        activity.startActivity(new Intent(activity, SyriraServiceActivity.class));
    }

    @Override
    public void openHome() {
        // Home itself stays as it is.
        if (!(activity instanceof com.syrira.apps.ui.home.HomeNeoActivity)) {
            CheckoutNavigator.navigateToHome(activity);
        }
    }
}
