/*
 * On click, signs the Google account out and then finishes the OTP screen with a result; if the
 * sign-out call throws, the screen is finished straight away instead.
 */
package unnamed;

import android.view.View;

import com.syrira.apps.ui.otp.OTPVerificationActivity;

public class OtpVerifyClickListener implements View.OnClickListener {
    public final OTPVerificationActivity activity;

    public OtpVerifyClickListener(OTPVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            activity.signOutGoogle(new OTPVerificationActivity.DoneCallback() {
                @Override
                public void onDone() {
                    // Runs only once the sign-out reports it is done.
                    activity.finishWithResult();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            activity.finishWithResult();
        }
    }

}
