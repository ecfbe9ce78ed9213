package com.syrira.apps.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.facebook.internal.FacebookInitProvider;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.gson.JsonObject;
import com.syrira.apps.R;
import com.syrira.apps.ShopTestBase;
import com.syrira.apps.ui.authentication.AuthActivity;
import com.syrira.apps.ui.logout.LogoutNeoActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import unnamed.SessionManager;

/** Google sign-in on the login page, then logout signing the Google account out again. */
public class SocialSignInTest extends ShopTestBase {

    private static final String EMAIL = "budi@example.com";

    @Before
    public void startFacebookSdk() {
        // The SDK's init provider, which Robolectric does not start from the manifest by itself.
        Robolectric.setupContentProvider(FacebookInitProvider.class);
        // A device has an Android id (the login sends it for the search token).
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "5e1f00d2a7c3b9e4");
        // The auth pages ask for these through Dexter (a pending Dexter request would block later ones).
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void googleSignInLogsInAndLogoutSignsOut() {
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        auth.loginFragment.getView().findViewById(R.id.login_google).performClick();
        ShadowActivity.IntentForResult started = shadowOf(auth).getNextStartedActivityForResult();
        assertEquals(GoogleSignInClient.ACTION_SIGN_IN, started.intent.getAction());

        // Google answers with the chosen account; its ID token is a JWT whose payload names the email.
        String claims = Base64.getUrlEncoder().withoutPadding().encodeToString(
                ("{\"sub\":\"109876543210\",\"email\":\"" + EMAIL + "\"}").getBytes(StandardCharsets.UTF_8));
        shadowOf(auth).receiveResult(started.intent, Activity.RESULT_OK, new Intent()
                .putExtra(GoogleSignInAccount.EXTRA_ID, "109876543210")
                .putExtra(GoogleSignInAccount.EXTRA_EMAIL, EMAIL)
                .putExtra(GoogleSignInAccount.EXTRA_ID_TOKEN, "eyJhbGciOiJSUzI1NiJ9." + claims + ".c2lnbmF0dXJl")
                .putExtra(GoogleSignInAccount.EXTRA_DISPLAY_NAME, "Budi Santoso"));
        assertTrue(String.valueOf(server.requests()), waitFor(auth::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
        assertTrue(SessionManager.isLoggedIn());
        JsonObject login = server.lastRequestTo("v2/oauth/login").json();
        assertEquals(2, login.get("type").getAsInt());
        assertEquals(EMAIL, GoogleSignIn.getLastSignedInAccount(app).getEmail());

        LogoutNeoActivity logout = Robolectric.buildActivity(LogoutNeoActivity.class).setup().get();
        logout.confirmDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(logout::isFinishing));
        assertFalse(SessionManager.isLoggedIn());
        assertNull(GoogleSignIn.getLastSignedInAccount(app));
    }
}
