package unnamed;

import android.view.View;

import com.syrira.apps.ui.otp.OTPVerificationActivity;

/**
 * Toolbar back of the OTP screen: the started social sign-in is dropped first, then the screen
 * closes without a result. If the sign-out cannot start, the screen closes at once.
 */
public class OnNavigationClickListener implements View.OnClickListener {

    public final OTPVerificationActivity activity;

    public OnNavigationClickListener(OTPVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.cancelTimer();
        try {
            activity.signOutGoogle(activity::finish);
        } catch (Exception e) {
            e.printStackTrace();
            activity.finish();
        }
    }
}
