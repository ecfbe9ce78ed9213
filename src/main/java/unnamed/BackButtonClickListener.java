package unnamed;

import android.view.View;
import com.syrira.apps.ui.syriraService.SyriraServiceConfirmationActivity;

/**
 * Back button of the e-service confirmation: returns to the detail screen.
 */
public class BackButtonClickListener implements View.OnClickListener {

    public final SyriraServiceConfirmationActivity activity;

    public BackButtonClickListener(SyriraServiceConfirmationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
