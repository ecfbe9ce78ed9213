package unnamed;

import android.view.View;
import com.syrira.apps.ui.syriraService.SyriraServiceDetailActivity;

/**
 * Close button of the saved-numbers picker.
 */
public class PhoneCloseListener implements View.OnClickListener {

    public final SyriraServiceDetailActivity activity;

    public PhoneCloseListener(SyriraServiceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.phoneDialog != null) {
            activity.phoneDialog.dismiss();
        }
    }
}
