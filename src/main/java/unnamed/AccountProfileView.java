package unnamed;

import com.syrira.apps.data.models.response.AccountReturnBody;
import com.syrira.apps.data.models.response.GetProfile;

/**
 * View of the profile page (AccountProfileFragment) driven by ProfilePresenter: the loaded
 * profile, the save and relogin confirmations, the phone change by OTP and the Ponta link switch.
 * It hears the Ponta helper (PontaPresenter) too, and maps the helper's unlink and failure answers
 * onto the page.
 */
public interface AccountProfileView extends PontaPresenter.PontaLoginListener {

    /** Asks before acting: 1 saves the profile, 2 logs in again. */
    void confirmAction(int action);

    void showLoading();

    void hideLoading();

    String getDeviceId();

    void setLoadingVisible(boolean visible);

    void showNoInternetError();

    void showError(String errorMessage);

    void setPontaSwitchChecked(boolean checked);

    void resetPontaSwitch();

    void showPontaUnlinked();

    /** The number needs no (more) verification: it goes into the form as it is. */
    void onPhoneVerified(String phoneNumber);

    /** An OTP was sent to the new number: opens the OTP screen for it. */
    void openOtpVerification(String phoneNumber, long ms, int limit, int validDuration);

    /** Answer of the profile update; err marks an update the session was not allowed to make. */
    void onUpdateProfileResult(AccountReturnBody body, boolean err);

    void openLoginScreen();

    void bindProfile(GetProfile getProfile);

    @Override
    default void onPontaUnlinked() {
        showPontaUnlinked();
    }

    @Override
    default void onPontaFailed(String message) {
        setLoadingVisible(false);
        showError(message);
    }
}
