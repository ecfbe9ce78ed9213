package unnamed;

import com.syrira.apps.data.models.response.ErrorReturnBody;
import com.syrira.apps.data.remote.controller.OTPController;

/**
 * Result of asking for an OTP for the phone number entered in the OTP dialog of a sign-up: once
 * the code is sent ("00"), the OTP screen opens to register that number (phoneNumber holds the
 * name given to AuthPresenter.checkEmailAvailability); errors go to the page.
 */
public class GenerateOtpCallback implements OTPController.OTPGenerateCodeCallback {
    public final AuthPresenter presenter;
    public final String username;
    public final String phoneNumber;
    public final String enteredPhone;
    public final long time;

    public GenerateOtpCallback(AuthPresenter presenter, String username, String phoneNumber,
                               String enteredPhone, long time) {
        this.presenter = presenter;
        this.username = username;
        this.phoneNumber = phoneNumber;
        this.enteredPhone = enteredPhone;
        this.time = time;
    }

    public AuthView view() {
        return (AuthView) presenter.view;
    }

    @Override
    public void onGeneratedOTPCode(ErrorReturnBody result) {
        if (view() == null || result == null || result.getCode() == null) return;
        if (result.getCode().equalsIgnoreCase("00")) {
            int interval = result.getOtpResendSecondsInterval() > 0
                    ? result.getOtpResendSecondsInterval()
                    : com.syrira.apps.ui.otp.OTPVerificationActivity.DEFAULT_OTP_RESEND_SECONDS_INTERVAL;
            view().openOtpForRegister(username, phoneNumber, enteredPhone, time,
                    Math.max(result.getSent(), 1), interval);
        } else {
            view().showError(result.getMessage());
        }
    }

    @Override
    public void onResponseNotSuccessful(String errorBody) {
        // Read as the OTP screen reads this endpoint's refusals: the shop's message. A duplicate (409)
        // and a request limit go to the page as the login answers do.
        ErrorReturnBody error = ErrorBodyParser.parse(errorBody);
        if (error == null || error.getStatus() == 409 || "OTP_REQUEST_EXCEEDED".equalsIgnoreCase(error.getError())) {
            presenter.onResponseNotSuccessful(errorBody);
        } else if (view() != null) {
            view().showError(error.getMessage());
        }
    }

    @Override
    public void onDone() {
        if (view() != null) view().setLoading(false);
    }

    @Override
    public void onFailure(Throwable t) {
        if (view() != null) view().showError(null);
    }

    @Override
    public void onNullResponse() {
        if (view() != null) view().showError(null);
    }

    @Override
    public void onNetNotConnected() {
        if (view() != null) view().showNetworkError();
    }
}
