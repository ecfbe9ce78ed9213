package unnamed;

import com.syrira.apps.ui.activities.CheckoutActivity;

/** The legacy checkout hears how the Ponta card linking went. */
public class CheckoutPontaListener implements PontaLoginDialog.Listener {
    public final CheckoutActivity activity;

    public CheckoutPontaListener(CheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPontaLinked(String pontaId, double pointValue) {
        CheckoutActivity.onPontaLoginSuccess(activity, pontaId, pointValue);
    }

    @Override
    public void onPontaFailed(String message) {
        CheckoutActivity.onPontaLoginFailed(activity, message);
    }
}
