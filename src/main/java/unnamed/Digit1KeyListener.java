package unnamed;

import android.view.View;

import com.syrira.apps.ui.otp.OTPVerificationActivity;
import com.syrira.apps.widget.SingleNumberCharEditText;

/**
 * Key listener of OTP box 1: a digit fills box 1 while it is empty, otherwise box 2, and focus
 * moves on. Backspace clears box 1.
 */
public class Digit1KeyListener implements SingleNumberCharEditText.CharInputListener {
    public final OTPVerificationActivity activity;

    public Digit1KeyListener(OTPVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextCommitted(CharSequence text) {
        if (activity.digitInput1.getText().toString().isEmpty()) {
            activity.digitImage1.setVisibility(View.GONE);
            activity.digitInput1.setText(text);
            activity.digitInput2.requestFocus();
        } else {
            activity.digitImage2.setVisibility(View.GONE);
            activity.digitInput2.setText(text);
            activity.digitInput3.requestFocus();
        }
    }

    @Override
    public void onBackspace() {
        activity.digitInput1.setText("");
        activity.digitImage1.setVisibility(View.VISIBLE);
        activity.digitInput1.requestFocus();
    }
}
