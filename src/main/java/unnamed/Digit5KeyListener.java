package unnamed;

import android.view.View;

import com.syrira.apps.ui.otp.OTPVerificationActivity;
import com.syrira.apps.widget.SingleNumberCharEditText;

/**
 * Key listener of OTP box 5: a digit fills box 5 while it is empty and moves on to box 6;
 * otherwise it completes the code through box 6 (Digit6KeyListener). Backspace clears box 5 if it
 * holds a digit, otherwise box 4; focus moves to box 4.
 */
public class Digit5KeyListener implements SingleNumberCharEditText.CharInputListener {
    public final OTPVerificationActivity activity;

    public Digit5KeyListener(OTPVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextCommitted(CharSequence text) {
        if (activity.digitInput5.getText().toString().isEmpty()) {
            activity.digitImage5.setVisibility(View.GONE);
            activity.digitInput5.setText(text);
            activity.digitInput6.requestFocus();
        } else {
            new Digit6KeyListener(activity).onTextCommitted(text);
        }
    }

    @Override
    public void onBackspace() {
        if (activity.digitInput5.getText().toString().isEmpty()) {
            activity.digitInput4.setText("");
            activity.digitImage4.setVisibility(View.VISIBLE);
        } else {
            activity.digitInput5.setText("");
            activity.digitImage5.setVisibility(View.VISIBLE);
        }
        activity.digitInput4.requestFocus();
    }
}
