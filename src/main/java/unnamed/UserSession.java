package unnamed;

/**
 * The signed-in user's e-mail and the stored token, as the account screens read them (the same
 * session as SessionManager).
 */
public final class UserSession {
    private UserSession() {
    }

    public static String getUserEmail() {
        return SessionManager.getEmail();
    }

    public static String getToken() {
        return SessionManager.getToken();
    }
}
