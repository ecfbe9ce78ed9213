package unnamed;

import com.syrira.apps.ui.otp.OTPVerificationActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Completion of the Google sign-out started by the OTP screen; the callback runs whatever the
 * outcome, so the screen can close.
 */
public class OnSignOutCompleteListener implements OnCompleteListener<Void> {

    public final OTPVerificationActivity activity;
    public final OTPVerificationActivity.DoneCallback callback;

    public OnSignOutCompleteListener(OTPVerificationActivity activity,
                                     OTPVerificationActivity.DoneCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (callback != null && !activity.isFinishing()) {
            callback.onDone();
        }
    }
}
