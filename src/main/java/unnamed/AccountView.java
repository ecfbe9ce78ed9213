package unnamed;

/**
 * The screen a logout runs on (AuthTokenCallback, then PublicTokenCallback): an error or no
 * connection is shown, the loading state ends, and a logout that went through is reported.
 */
public interface AccountView {
    void showError(String message);

    void showLoading(boolean shown);

    void showNoConnection();

    /** Logged out on the shop; the guest's public token is asked for and, when it came, stored. */
    void onLogoutSuccess();
}
