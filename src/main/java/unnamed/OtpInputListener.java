package unnamed;

import android.view.View;

import com.syrira.apps.ui.otp.OTPVerificationActivity;
import com.syrira.apps.widget.SingleNumberCharEditText;

/**
 * Fills the second or third OTP digit box and moves focus to the next one.
 */
public class OtpInputListener implements SingleNumberCharEditText.CharInputListener {
    public final OTPVerificationActivity at;

    public OtpInputListener(OTPVerificationActivity at) {
        this.at = at;
    }

    @Override
    public void onTextCommitted(CharSequence text) {

        // An empty second box takes the digit first; otherwise the third box is overwritten.
        if (at.digitInput2.getText().toString().isEmpty()) {
            at.digitImage2.setVisibility(View.GONE);
            at.digitInput2.setText(text);
            at.digitInput3.requestFocus();
        } else {
            at.digitImage3.setVisibility(View.GONE);
            at.digitInput3.setText(text);
            at.digitInput4.requestFocus();
        }
    }

    @Override
    public void onBackspace() {
        // Clears the first box when the second is empty, otherwise the second; focus always
        // returns to the first box.
        if (at.digitInput2.getText().toString().isEmpty()) {
            at.digitInput1.setText("");
            at.digitImage1.setVisibility(View.VISIBLE);
        } else {
            at.digitInput2.setText("");
            at.digitImage2.setVisibility(View.VISIBLE);
        }
        at.digitInput1.requestFocus();
    }
}
