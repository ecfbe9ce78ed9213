package unnamed;

import android.app.Activity;
import android.content.Context;

import com.syrira.apps.data.models.response.ErrorReturnBody;

import java.util.List;

/**
 * View of the login page driven by LoginPresenter: the typed credentials, the loading state, and
 * the OTP, phone-number and account-choice steps the server can ask for.
 */
public interface LoginView {

    String getUsername();

    String getPassword();

    Activity getActivity();

    Context getContext();

    void showLoading(boolean loading);

    void showError(String message);

    void showNoInternet();

    /** Login done (session stored, local cart sent): the page closes the flow. */
    void onLoginSuccess();

    /**
     * The server wants an OTP for this login: opens the OTP screen for the phone, with the request
     * time, how many codes were sent and the resend interval in seconds.
     */
    void showOtpVerification(String email, String phone, long time, boolean showFailedPage,
                             int sent, int resendSeconds);

    /** The server wants an OTP but knows no phone number for the account: asks for one. */
    void showPhoneNumberInput(String email);

    /** The login matches several accounts: lets the user pick the one to sign in with. */
    void showAccountSelection(List<ErrorReturnBody.ItemAccount> accounts);
}
