package unnamed;

import com.syrira.apps.ui.otp.OTPVerificationActivity;

/**
 * Key listener of OTP box 3 (see OtpInputListener).
 */
public class Digit3KeyListener extends OtpInputListener {
    public Digit3KeyListener(OTPVerificationActivity activity) {
        super(activity, 3);
    }
}
