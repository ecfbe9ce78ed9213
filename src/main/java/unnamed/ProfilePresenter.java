package unnamed;

import com.syrira.apps.Syrira;
import com.syrira.apps.data.DataManager;
import com.syrira.apps.data.models.request.GenerateOTPRequest;
import com.syrira.apps.data.models.response.AccountReturnBody;
import com.syrira.apps.data.models.response.ErrorReturnBody;
import com.syrira.apps.data.models.response.GetProfile;
import com.syrira.apps.data.models.response.GetProfileResponse;
import com.syrira.apps.data.models.v2.UserModel;
import com.syrira.apps.data.remote.controller.AccountController;
import com.syrira.apps.data.remote.controller.OTPController;
import com.syrira.apps.ui.otp.OTPVerificationActivity;

import java.util.Calendar;

/**
 * Presenter of the profile page: loads the user's profile, keeps the edits in profileRequest and
 * sends them with the account controller, and starts a phone number change, which the server
 * verifies by an OTP sent to the new number. A session the server no longer accepts ends in the
 * relogin confirmation (reloginRequired).
 */
public class ProfilePresenter extends BasePresenter<AccountProfileView> implements AccountController.AccountCallback {
    public final DataManager dataManager;

    /** The profile as the page will save it (name, e-mail, phone, birth date, gender, newsletter). */
    public GetProfileResponse profileRequest = new GetProfileResponse();

    /** Set when the server refused the session; closing the relogin dialog then closes the page. */
    public boolean reloginRequired = false;

    /** The phone number of the loaded profile. */
    public String currentPhone;

    public ProfilePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /** The id the profile is read with: the user id, else the e-mail. */
    public static String userKey() {
        String id = SessionManager.getUserId();
        return id == null || id.isEmpty() ? SessionManager.getEmail() : id;
    }

    public void loadProfile() {
        if (!isViewAttached()) return;
        if (!SessionManager.isLoggedIn()) {
            reloginRequired = true;
            view.confirmAction(2);
            return;
        }
        view.setLoadingVisible(true);
        Syrira.getInstance().getAccountController().getProfile(userKey(), this);
    }

    public void saveProfile() {
        if (!isViewAttached()) return;
        if (profileRequest.email == null || profileRequest.email.isEmpty()) {
            profileRequest.setEmail(SessionManager.getEmail());
        }
        view.setLoadingVisible(true);
        Syrira.getInstance().getAccountController().updateProfile(profileRequest, this);
    }

    /**
     * Phone change: the loaded number needs no verification; another number gets an OTP, and the
     * OTP screen opens for it once the code is sent.
     */
    public void changePhoneNumber(final String phoneNumber) {
        if (!isViewAttached()) return;
        if (phoneNumber.equals(currentPhone)) {
            view.onPhoneVerified(phoneNumber);
            return;
        }
        final long time = Calendar.getInstance().getTimeInMillis();
        view.setLoadingVisible(true);
        Syrira.getInstance().getOtpController().generateOTPCode(
                new GenerateOTPRequest(phoneNumber, "", time, 1),
                new OTPController.OTPGenerateCodeCallback() {
                    @Override
                    public void onGeneratedOTPCode(ErrorReturnBody response) {
                        if (!isViewAttached()) return;
                        int sent = response == null || response.getSent() < 1 ? 1 : response.getSent();
                        int interval = response == null || response.getOtpResendSecondsInterval() < 1
                                ? OTPVerificationActivity.DEFAULT_OTP_RESEND_SECONDS_INTERVAL
                                : response.getOtpResendSecondsInterval();
                        view.openOtpVerification(phoneNumber, time, sent, interval);
                    }

                    @Override
                    public void onResponseNotSuccessful(String errorBody) {
                        ProfilePresenter.this.onResponseNotSuccessful(errorBody);
                    }

                    @Override
                    public void onDone() {
                        ProfilePresenter.this.onDone();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        ProfilePresenter.this.onFailure(t);
                    }

                    @Override
                    public void onNullResponse() {
                        ProfilePresenter.this.onNullResponse();
                    }

                    @Override
                    public void onNetNotConnected() {
                        ProfilePresenter.this.onNetNotConnected();
                    }
                });
    }

    /** The loaded profile is copied into the request, so saving sends it back with the edits. */
    @Override
    public void onResponseSuccessful(GetProfile response) {
        profileRequest = new GetProfileResponse();
        profileRequest.setName(response.name);
        profileRequest.setEmail(response.email);
        profileRequest.setPhone(response.getPhoneNumber());
        profileRequest.setDateOfBirth(response.dateOfBirth);
        profileRequest.setGender(response.gender);
        profileRequest.setSubscribeNewsletter(response.subscribeNewsletter);
        currentPhone = response.getPhoneNumber();
        reloginRequired = false;
        // The menu greets the user by the name kept with the sign-in: a changed name replaces it.
        UserModel user = SessionManager.getUser(Syrira.getInstance().getGson());
        if (user != null && response.name != null && !response.name.trim().isEmpty()) {
            String[] parts = response.name.trim().split("\\s+", 2);
            user.firstName = parts[0];
            user.lastName = parts.length > 1 ? parts[1] : "";
            SessionManager.saveUser(Syrira.getInstance().getGson(), user);
        }
        if (isViewAttached()) {
            view.bindProfile(response);
        }
    }

    @Override
    public void onResponseSuccessful(AccountReturnBody response) {
        if (isViewAttached()) {
            view.onUpdateProfileResult(response, false);
        }
    }

    @Override
    public void onResponseNotSuccessful(String errorBody) {
        if (!isViewAttached()) return;
        String code = ErrorBodyParser.code(errorBody);
        ErrorReturnBody error = ErrorBodyParser.parse(errorBody);
        String name = error == null ? null : error.getError();
        if ("401".equals(code) || "Unauthorized".equalsIgnoreCase(name)
                || "INVALID_TOKEN".equalsIgnoreCase(name) || "TOKEN_EXPIRED".equalsIgnoreCase(name)) {
            reloginRequired = true;
            view.confirmAction(2);
        } else {
            view.showError(ErrorBodyParser.message(errorBody));
        }
    }

    @Override
    public void onDone() {
        if (isViewAttached()) {
            view.setLoadingVisible(false);
        }
    }

    @Override
    public void onFailure(Throwable t) {
        if (isViewAttached()) {
            view.showError(null);
        }
    }

    @Override
    public void onNullResponse() {
        if (isViewAttached()) {
            view.showError(null);
        }
    }

    @Override
    public void onNetNotConnected() {
        if (isViewAttached()) {
            view.showNoInternetError();
        }
    }
}
