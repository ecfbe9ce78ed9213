package unnamed;

import android.view.View;

import com.syrira.apps.ui.otp.OTPVerificationActivity;

/**
 * The OK button of the failed layout: signs out of Google and closes the OTP flow.
 */
public class OnOkClickListener implements View.OnClickListener {

    public final OTPVerificationActivity activity;

    public OnOkClickListener(OTPVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClickWrapperFailed(view);
    }
}
