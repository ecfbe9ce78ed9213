package unnamed;

/**
 * Switches of the auth screen. resetEnabled: back from the login page first restores the login
 * form before the screen closes, and the login tab is titled for the reset.
 */
public final class AuthConfig {
    public static boolean resetEnabled = false;

    private AuthConfig() {
    }
}
