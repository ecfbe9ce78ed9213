package unnamed;

/**
 * Switches of the auth screen. resetEnabled turns on the in-page forgot-password form: back from
 * it returns to the login form and the login tab is titled for the reset.
 */
public final class AuthConfig {
    public static boolean resetEnabled = false;

    private AuthConfig() {
    }
}
