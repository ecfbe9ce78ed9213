package unnamed;

import android.content.Intent;

import com.syrira.apps.R;
import com.syrira.apps.data.models.response.ErrorReturnBody;
import com.syrira.apps.data.remote.controller.OTPController;
import com.syrira.apps.ui.otp.OTPVerificationActivity;

/**
 * Result of verifying a changed phone number: on success the OTP screen returns RESULT_OK with the
 * verified number under "keyPhoneNumber"; a wrong code clears the boxes and restarts the countdown.
 */
public class UpdatePhoneOtpCallback implements OTPController.OTPUpdatePhoneNumberCallback {

    public final OTPVerificationActivity activity;

    public UpdatePhoneOtpCallback(OTPVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdatedPhoneNumber(ErrorReturnBody response) {
        Intent intent = new Intent();
        intent.putExtra("keyPhoneNumber", activity.phoneNumber);
        activity.setResult(android.app.Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void onWrongOTPCode(String errorMsg) {
        activity.showErrorDialog(errorMsg);
        activity.onClickClear(null);
        activity.cancelTimer();
        activity.startCountdown(0, 1000);
    }

    /** OTPController.updatePhoneNumberWithOTP hands on the message of the shop's error body. */
    @Override
    public void onResponseNotSuccessful(String message) {
        activity.showErrorDialog(message);
    }

    @Override
    public void onDone() {
        activity.setLoading(false);
    }

    @Override
    public void onFailure(Throwable t) {
        activity.showErrorDialog(activity.getString(R.string.warning_proses_belum_berhasil2));
    }

    @Override
    public void onNullResponse() {
        activity.showErrorDialog(activity.getString(R.string.warning_proses_belum_berhasil2));
    }

    @Override
    public void onNetNotConnected() {
        activity.showErrorDialog(activity.getString(R.string.no_inet_connection));
    }
}
