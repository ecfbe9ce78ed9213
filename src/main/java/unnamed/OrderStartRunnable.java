package unnamed;

import android.view.View;
import com.syrira.apps.ui.syriraService.SyriraServiceConfirmationActivity;

/**
 * Order request started: shows the loading cover and blocks a second tap.
 */
public class OrderStartRunnable implements Runnable {

    public final SyriraServiceConfirmationActivity activity;

    public OrderStartRunnable(SyriraServiceConfirmationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadingWrapper.setVisibility(View.VISIBLE);
        activity.continueButton.setEnabled(false);
        activity.backButton.setEnabled(false);
    }
}
