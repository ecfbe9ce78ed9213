// Stand-in for Google Sign-In (play-services-auth is not served): makes clients and reads a sign-in
// result from the result Intent (the GoogleSignInAccount extras). A result without an account
// fails with ApiException status 12501 (sign-in cancelled), as Google Sign-In does.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    static volatile GoogleSignInAccount signedIn;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return signedIn;
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra(GoogleSignInAccount.EXTRA_EMAIL);
        if (email == null) {
            return Tasks.forException(new ApiException(new Status(12501)));
        }
        GoogleSignInAccount account = new GoogleSignInAccount(
                data.getStringExtra(GoogleSignInAccount.EXTRA_ID), email,
                data.getStringExtra(GoogleSignInAccount.EXTRA_ID_TOKEN),
                data.getStringExtra(GoogleSignInAccount.EXTRA_DISPLAY_NAME));
        signedIn = account;
        return Tasks.forResult(account);
    }
}
