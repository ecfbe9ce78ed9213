package unnamed;

import android.view.View;

import com.syrira.apps.ui.otp.OTPVerificationActivity;

/**
 * The resend link of the OTP screen: asks for a new code while requests are left.
 */
public class OnResendClickListener implements View.OnClickListener {

    public final OTPVerificationActivity activity;

    public OnResendClickListener(OTPVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.reSend(view);
    }
}
