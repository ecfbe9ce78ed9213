package unnamed;

import android.view.View;

import com.syrira.apps.ui.otp.OTPVerificationActivity;

/**
 * The clear icon of the OTP screen: empties all digit boxes and starts again from the first.
 */
public class OnCloseClickListener implements View.OnClickListener {

    public final OTPVerificationActivity activity;

    public OnCloseClickListener(OTPVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClickClear(view);
    }
}
