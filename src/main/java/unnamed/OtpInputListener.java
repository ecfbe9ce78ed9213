/*
 * Keeps two views per OTP box in step: an input field, and an image that is hidden when the box
 * gets a digit and shown again when it is cleared. Each committed character or backspace touches
 * only the attached box or the one beside it, then moves focus. Entry therefore walks forward
 * through the boxes and deletion walks back.
 */
package unnamed;

import android.view.View;

import com.syrira.apps.ui.otp.OTPVerificationActivity;
import com.syrira.apps.widget.SingleNumberCharEditText;

/**
 * Drives the middle OTP boxes. With box 2 it fills the second or third OTP digit box and moves
 * focus to the next one; with box 3 a committed digit goes into box 3 while it is empty,
 * otherwise into box 4.
 */
public class OtpInputListener implements SingleNumberCharEditText.CharInputListener {
    /**
     * Holds the same activity as the activity field; the box-2 path reads through this field and
     * the box-3 path through the other.
     */
    public final OTPVerificationActivity at;

    public final OTPVerificationActivity activity;

    /** The box (2 or 3) this listener is attached to. */
    public final int box;

    /**
     * A listener built this way acts as the box-2 listener.
     */
    public OtpInputListener(OTPVerificationActivity activity) {
        this(activity, 2);
    }

    public OtpInputListener(OTPVerificationActivity activity, int box) {
        this.at = activity;
        this.activity = activity;
        this.box = box;
    }

    @Override
    public void onTextCommitted(CharSequence text) {
        // Example for box 3: with box 3 empty, committing 7 hides image 3, writes 7 into box 3 and
        // focuses box 4; if box 3 already has a digit, the digit goes into box 4 and focus moves
        // to box 5.
        if (box == 3) {
        if (activity.digitInput3.getText().toString().isEmpty()) {
            activity.digitImage3.setVisibility(View.GONE);
            activity.digitInput3.setText(text);
            activity.digitInput4.requestFocus();
        } else {
            activity.digitImage4.setVisibility(View.GONE);
            activity.digitInput4.setText(text);
            activity.digitInput5.requestFocus();
        }
            // Returning here keeps the box-2 logic below from also running.
            return;
        }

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
        // Backspace clears the attached box when it holds a digit, otherwise the box before it,
        // and shows that box's image again. Focus then always lands on the box before the attached
        // one, whichever box was cleared.
        if (box == 3) {
        if (activity.digitInput3.getText().toString().isEmpty()) {
            activity.digitInput2.setText("");
            activity.digitImage2.setVisibility(View.VISIBLE);
        } else {
            activity.digitInput3.setText("");
            activity.digitImage3.setVisibility(View.VISIBLE);
        }
        activity.digitInput2.requestFocus();
            return;
        }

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
