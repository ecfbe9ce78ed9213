package unnamed;

import android.view.View;

import com.syrira.apps.ui.otp.OTPVerificationActivity;
import com.syrira.apps.widget.SingleNumberCharEditText;

/**
 * Key listener of OTP box 4: a digit fills box 4 while it is empty, otherwise box 5, and focus
 * moves on. Backspace clears box 4 if it holds a digit, otherwise box 3; focus moves to box 3.
 */
public class Digit4KeyListener implements SingleNumberCharEditText.CharInputListener {
    public final OTPVerificationActivity activity;

    public Digit4KeyListener(OTPVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextCommitted(CharSequence text) {
        if (activity.digitInput4.getText().toString().isEmpty()) {
            activity.digitImage4.setVisibility(View.GONE);
            activity.digitInput4.setText(text);
            activity.digitInput5.requestFocus();
        } else {
            activity.digitImage5.setVisibility(View.GONE);
            activity.digitInput5.setText(text);
            activity.digitInput6.requestFocus();
        }
    }

    @Override
    public void onBackspace() {
        if (activity.digitInput4.getText().toString().isEmpty()) {
            activity.digitInput3.setText("");
            activity.digitImage3.setVisibility(View.VISIBLE);
        } else {
            activity.digitInput4.setText("");
            activity.digitImage4.setVisibility(View.VISIBLE);
        }
        activity.digitInput3.requestFocus();
    }
}
