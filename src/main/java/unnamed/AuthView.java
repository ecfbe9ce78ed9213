package unnamed;

import android.app.Activity;

/**
 * View of the auth pages (login and register) driven by AuthPresenter. A page implements what it
 * shows; the rest falls back to the page's own equivalents below.
 */
public interface AuthView {

    void setLoading(boolean loading);

    void showError(String message);

    default void onStartLoading() {
        setLoading(true);
    }

    default void onError(String errorMessage) {
        showError(errorMessage);
    }

    default void showNoInternetConnection() {
        showError(null);
    }

    default void showNetworkError() {
        showNoInternetConnection();
    }

    default Activity getHostActivity() {
        return this instanceof Activity ? (Activity) this : null;
    }

    default Activity getActivity() {
        return getHostActivity();
    }

    /** The phone number typed on the page, or null when the page has no phone field. */
    default String getPhoneNumber() {
        return null;
    }

    /** Login done and the local cart synced: the page closes the flow. */
    default void navigateNext() {
        onLoginSuccessful();
    }

    default void onLoginSuccessful() {
        Activity activity = getHostActivity();
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    default void onRegisterSuccess() {
        onLoginSuccessful();
    }

    default void openOtpForLogin(String username, String password, String phoneNumber, long time,
                                 boolean showFailedPage, int otpCounter, int otpDuration) {
    }

    default void openOtpForRegister(String email, String name, String phoneNumber, long nls_id,
                                    int otpCounter, int otpDuration) {
    }

    /** Asks for the OTP code sent to the given user. */
    default void showOtpDialog(String username, String phoneNumber) {
    }

    /** The server wants an OTP: opens the OTP screen for the login. */
    default void showOtpScreen(String id, String email, String phone, long time, int sent,
                               int resendSeconds) {
        openOtpForLogin(id, "", phone, time, false, sent, resendSeconds);
    }

    /** The server wants an OTP but has no number yet: asks for one. */
    default void showPhoneInput(String id, String email) {
        showOtpDialog(id, email);
    }

    /** Opens the OTP screen with the given form values (showFailedPage when requests ran out). */
    default void showForm(String username, String password, String phoneNumber, long time,
                          boolean showFailedPage, int otpCounter, int otpDuration) {
        openOtpForLogin(username, password, phoneNumber, time, showFailedPage, otpCounter, otpDuration);
    }
}
