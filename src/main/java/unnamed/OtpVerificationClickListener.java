/*
 * Forwards every click to the activity's onClickWrapperInput, passing null instead of the clicked
 * view, so that handler gets no view to work with.
 */
package unnamed;

import android.view.View;

import com.syrira.apps.ui.otp.OTPVerificationActivity;

public class OtpVerificationClickListener implements View.OnClickListener {

    public final OTPVerificationActivity activity;

    public OtpVerificationClickListener(OTPVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClickWrapperInput(null);
    }
}
