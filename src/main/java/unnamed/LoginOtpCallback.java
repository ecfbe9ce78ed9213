package unnamed;

import android.content.Intent;

import com.syrira.apps.R;
import com.syrira.apps.data.models.response.OauthAuthorizeResponse;
import com.syrira.apps.data.remote.controller.OTPController;
import com.syrira.apps.ui.otp.OTPVerificationActivity;

/**
 * Result of the login OTP verification. On success the OTP screen returns RESULT_OK with the
 * session under "keyDataLogin" for the auth page to finish the login; a wrong code clears the
 * boxes and restarts the countdown.
 */
public class LoginOtpCallback implements OTPController.OTPLoginCallback {

    public final OTPVerificationActivity activity;

    public LoginOtpCallback(OTPVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginWithOTPSuccess(OauthAuthorizeResponse response) {
        Intent intent = new Intent();
        intent.putExtra("keyDataLogin", response);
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

    /** OTPController.loginWithOTP hands on the message of the shop's error body. */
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
