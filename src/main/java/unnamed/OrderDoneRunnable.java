package unnamed;

import android.view.View;
import com.syrira.apps.ui.syriraService.SyriraServiceConfirmationActivity;

/**
 * Order request finished: hides the loading cover and frees the buttons.
 */
public class OrderDoneRunnable implements Runnable {

    public final SyriraServiceConfirmationActivity activity;

    public OrderDoneRunnable(SyriraServiceConfirmationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadingWrapper.setVisibility(View.GONE);
        activity.continueButton.setEnabled(true);
        activity.backButton.setEnabled(true);
    }
}
