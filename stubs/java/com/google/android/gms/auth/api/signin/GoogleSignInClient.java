// Stand-in for Google Sign-In (play-services-auth is not served): the sign-in client. Its sign-in
// Intent is an ordinary Intent with the SIGN_IN action (an activity or test answers it with the
// GoogleSignInAccount extras); sign-out and revoke finish at once, since no Google session exists.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public Intent getSignInIntent() {
        Intent intent = new Intent(ACTION_SIGN_IN);
        intent.setPackage(context.getPackageName());
        intent.putExtra("serverClientId", options.serverClientId);
        intent.putExtra("requestEmail", options.requestEmail);
        return intent;
    }

    public Task<Void> signOut() {
        GoogleSignIn.signedIn = null;
        return Tasks.forResult(null);
    }

    public Task<Void> revokeAccess() {
        GoogleSignIn.signedIn = null;
        return Tasks.forResult(null);
    }
}
