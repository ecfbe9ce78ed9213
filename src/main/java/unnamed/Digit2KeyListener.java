package unnamed;

import com.syrira.apps.ui.otp.OTPVerificationActivity;

/**
 * Key listener of OTP box 2 (see OtpInputListener).
 */
public class Digit2KeyListener extends OtpInputListener {
    public Digit2KeyListener(OTPVerificationActivity activity) {
        super(activity, 2);
    }
}
