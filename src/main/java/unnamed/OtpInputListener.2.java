package unnamed;

import android.view.View;

import com.syrira.apps.ui.otp.OTPVerificationActivity;
import com.syrira.apps.widget.SingleNumberCharEditText;

/**
 * Drives OTP boxes 3 and 4: a committed digit goes into box 3 while it is empty, otherwise into
 * box 4.
 */
public class OtpInputListener implements SingleNumberCharEditText.CharInputListener {

    public final OTPVerificationActivity activity;

    public OtpInputListener(OTPVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextCommitted(CharSequence text) {
        if (activity.digitInput3.getText().toString().isEmpty()) {
            activity.digitImage3.setVisibility(View.GONE);
            activity.digitInput3.setText(text);
            activity.digitInput4.requestFocus();
        } else {
            activity.digitImage4.setVisibility(View.GONE);
            activity.digitInput4.setText(text);
            activity.digitInput5.requestFocus();
        }
    }

    @Override
    public void onBackspace() {
        // Backspace clears box 3 if it holds a digit, otherwise box 2. Focus always moves to box
        // 2.
        if (activity.digitInput3.getText().toString().isEmpty()) {
            activity.digitInput2.setText("");
            activity.digitImage2.setVisibility(View.VISIBLE);
        } else {
            activity.digitInput3.setText("");
            activity.digitImage3.setVisibility(View.VISIBLE);
        }
        activity.digitInput2.requestFocus();
    }
}
