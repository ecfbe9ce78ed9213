package unnamed;

/**
 * View of the forgot-password form driven by ForgotPasswordPresenter.
 */
public interface ForgotPasswordView {

    void setLoading(boolean loading);

    void showError(String message);

    void showNetworkError();

    /** The reset e-mail was sent. */
    void showSuccess();
}
