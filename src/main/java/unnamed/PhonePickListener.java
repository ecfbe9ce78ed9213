package unnamed;

import android.view.View;
import com.syrira.apps.ui.syriraService.SyriraServiceDetailActivity;

/**
 * Pick button of the saved-numbers picker: the selected number goes into the number field (its label is shown beside it) and the picker closes.
 */
public class PhonePickListener implements View.OnClickListener {

    public final SyriraServiceDetailActivity activity;

    public PhonePickListener(SyriraServiceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.selectedPhone != null) {
            activity.phoneNumberInput.setText(activity.selectedPhone.getPhoneNumber());
            activity.savedNumberText.setText(activity.selectedPhone.getLabel());
            activity.savedNumberText.setVisibility(View.VISIBLE);
            // A saved number needs no saving again.
            activity.saveSwitch.setChecked(false);
            activity.saveNumberLayout.setVisibility(View.GONE);
        }
        if (activity.phoneDialog != null) {
            activity.phoneDialog.dismiss();
        }
    }
}
