package unnamed;

import android.view.View;
import com.syrira.apps.ui.syriraService.SyriraServiceDetailActivity;

/**
 * Shows the loaded saved numbers in the picker (run on the UI thread).
 */
public class PhoneListRunnable implements Runnable {

    public final SyriraServiceDetailActivity activity;

    public PhoneListRunnable(SyriraServiceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.phoneList.setVisibility(View.VISIBLE);
        activity.pickButton.setVisibility(View.VISIBLE);
        activity.emptyText.setVisibility(View.GONE);
    }
}
