// Stand-in for Google Sign-In (play-services-auth is not served): a signed-in Google account as
// the sign-in result carries it (read from the result Intent's extras).
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    public static final String EXTRA_EMAIL = "googleSignInAccount.email";
    public static final String EXTRA_ID_TOKEN = "googleSignInAccount.idToken";
    public static final String EXTRA_ID = "googleSignInAccount.id";
    public static final String EXTRA_DISPLAY_NAME = "googleSignInAccount.displayName";

    private final String id;
    private final String email;
    private final String idToken;
    private final String displayName;

    public GoogleSignInAccount(String id, String email, String idToken, String displayName) {
        this.id = id;
        this.email = email;
        this.idToken = idToken;
        this.displayName = displayName;
    }

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getDisplayName() {
        return displayName;
    }
}
