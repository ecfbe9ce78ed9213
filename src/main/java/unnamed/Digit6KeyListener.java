package unnamed;

import com.syrira.apps.ui.otp.OTPVerificationActivity;
import com.syrira.apps.widget.SingleNumberCharEditText;

/**
 * Key listener of OTP box 6: the last digit completes the code, which OtpCodeListener submits for
 * the screen's action.
 */
public class Digit6KeyListener extends OtpCodeListener implements SingleNumberCharEditText.CharInputListener {
    public Digit6KeyListener(OTPVerificationActivity activity) {
        super(activity);
    }

    @Override
    public void onTextCommitted(CharSequence text) {
        onCharEntered(text);
    }

    @Override
    public void onBackspace() {
        onCharDeleted();
    }
}
