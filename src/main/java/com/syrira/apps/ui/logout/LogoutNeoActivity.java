package com.syrira.apps.ui.logout;

import android.app.AlertDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.syrira.apps.R;
import com.syrira.apps.Syrira;
import com.syrira.apps.data.models.response.OauthAuthorizeResponse;

import unnamed.ApiCallback;
import unnamed.AppUtils;
import unnamed.SessionManager;

/**
 * Asks whether to log out. On yes the session, tracking user id and search token are cleared,
 * social sign-ins are signed out, and a fresh public token is stored for browsing on; the screen
 * then returns RESULT_OK (the home screen reloads and says the logout worked). No, back or a
 * cancelled dialog return RESULT_CANCELED and change nothing.
 */
public class LogoutNeoActivity extends AppCompatActivity {

    public AlertDialog confirmDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        confirmDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.logout_confirm_title)
                .setMessage(R.string.logout_confirm_message)
                .setNegativeButton(R.string.tidak, (dialog, which) -> finish())
                .setPositiveButton(R.string.ya, (dialog, which) -> logout())
                .setOnCancelListener(dialog -> finish())
                .show();
    }

    public void logout() {
        SessionManager.clearSession();
        Syrira.getInstance().getGtmServices().userId = null;
        Syrira.getInstance().setSearchToken(null);
        try {
            Syrira.getInstance().doLogoutSocmed(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Syrira.getInstance().getAuthController().getPublicToken(AppUtils.getAndroidId(this),
                new ApiCallback<OauthAuthorizeResponse>() {
                    @Override
                    public void onResponseSuccessful(OauthAuthorizeResponse response) {
                        SessionManager.saveOauthResponse(response);
                    }

                    @Override
                    public void onDone() {
                        // Logged out either way; without a public token the next request gets one.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    @Override
    public void onDestroy() {
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
        super.onDestroy();
    }
}
