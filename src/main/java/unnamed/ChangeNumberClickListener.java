/*
 * Forwards any click to the OTP verification activity's onClickTextUbah handler, passing null in
 * place of the clicked view.
 */
package unnamed;

import android.view.View;

import com.syrira.apps.ui.otp.OTPVerificationActivity;

public class ChangeNumberClickListener implements View.OnClickListener {

    public final OTPVerificationActivity activity;

    public ChangeNumberClickListener(OTPVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClickTextUbah(null);
    }
}
