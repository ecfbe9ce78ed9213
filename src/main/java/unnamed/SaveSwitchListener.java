package unnamed;

import android.view.View;
import android.widget.CompoundButton;
import com.syrira.apps.ui.syriraService.SyriraServiceDetailActivity;

/**
 * Save-number switch: shows the label field while on.
 */
public class SaveSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final SyriraServiceDetailActivity activity;

    public SaveSwitchListener(SyriraServiceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.saveLabelLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        activity.updateContinueButton();
    }
}
