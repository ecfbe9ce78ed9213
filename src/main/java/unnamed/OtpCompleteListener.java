/*
 * Forwards completion of a Play services Task to the OTP screen's DoneCallback, calling onDone
 * whether the task succeeded or failed.
 */
package unnamed;

import com.syrira.apps.ui.otp.OTPVerificationActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class OtpCompleteListener implements OnCompleteListener<Void> {

    /** Call-back. */
    public final OTPVerificationActivity.DoneCallback callback;

    /**
     * Constructor.
     *
     * @param owner    the event owner
     * @param callback the call-back
     */
    public OtpCompleteListener(final OTPVerificationActivity owner,
                               final OTPVerificationActivity.DoneCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onComplete(final Task<Void> task) {
        // With a null callback, completion is simply ignored.
        if (callback != null) {
            callback.onDone();
        }
    }
}
