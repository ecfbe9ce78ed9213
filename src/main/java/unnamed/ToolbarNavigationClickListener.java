package unnamed;

import android.view.View;
import com.syrira.apps.ui.syriraService.SyriraServiceConfirmationActivity;

/**
 * Toolbar back of the e-service confirmation.
 */
public class ToolbarNavigationClickListener implements View.OnClickListener {

    public final SyriraServiceConfirmationActivity activity;

    public ToolbarNavigationClickListener(SyriraServiceConfirmationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
