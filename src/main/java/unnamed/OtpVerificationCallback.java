/*
 * Connects an OTP input to OTPVerificationActivity. An entered code is sent to the activity's
 * requestOtp with its stored email and time. Dismissal clears the activity's editDialog reference,
 * so a later dialog can be created.
 */
package unnamed;

import com.syrira.apps.ui.otp.OTPVerificationActivity;

public class OtpVerificationCallback implements OtpInput.Listener {

    public final OTPVerificationActivity activity;

    public OtpVerificationCallback(OTPVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOtpEntered(String otp) {
        activity.requestOtp(activity.email, otp, activity.time, 1, false);
    }

    @Override
    public void onDismissed() {
        activity.editDialog = null;
    }

}
