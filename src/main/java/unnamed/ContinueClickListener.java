package unnamed;

import android.view.View;
import com.syrira.apps.ui.syriraService.SyriraServiceDetailActivity;

/**
 * Continue button: a number of valid length (bill payments excepted) goes on to the confirmation.
 */
public class ContinueClickListener implements View.OnClickListener {

    public final SyriraServiceDetailActivity activity;

    public ContinueClickListener(SyriraServiceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String number = activity.phoneNumberInput.getText() == null ? ""
                : activity.phoneNumberInput.getText().toString().trim();
        if (activity.serviceType != 250 && !activity.isValidPhoneLength(number, true)) {
            return;
        }
        activity.goToConfirmation();
    }
}
