package com.syrira.apps.ui.logout;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.syrira.apps.R;
import com.syrira.apps.Syrira;
import com.syrira.apps.data.models.v2.AuthBodyLoginModel;

import unnamed.AccountView;
import unnamed.AppUtils;
import unnamed.ApplicationComponentImpl;
import unnamed.AuthTokenCallback;
import unnamed.LoadingPresenter;
import unnamed.LoadingView;
import unnamed.SessionManager;

/**
 * Asks whether to log out. On yes social sign-ins are signed out and the shop is asked to end the
 * session (v2/oauth/logout); AuthTokenCallback then signs the session out, clears the tracking user
 * id and search token and has a fresh public token stored for browsing on; the screen then returns
 * RESULT_OK (the home screen reloads and says the logout worked). A refused logout is shown and
 * returns RESULT_CANCELED, as do no, back or a cancelled dialog, which change nothing.
 */
public class LogoutNeoActivity extends AppCompatActivity implements LoadingView, AccountView {

    public AlertDialog confirmDialog;
    public LoadingPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        presenter = ((ApplicationComponentImpl) Syrira.getInstance().getPresenterComponent()).loadingPresenterProvider.get();
        presenter.view = this;
        presenter.context = this;
        confirmDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.logout_confirm_title)
                .setMessage(R.string.logout_confirm_message)
                .setNegativeButton(R.string.tidak, (dialog, which) -> finish())
                .setPositiveButton(R.string.ya, (dialog, which) -> logout())
                .setOnCancelListener(dialog -> finish())
                .show();
    }

    public void logout() {
        try {
            Syrira.getInstance().doLogoutSocmed(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Syrira.getInstance().getAuthController().logoutUser(
                new AuthBodyLoginModel(SessionManager.getEmail(), null, AppUtils.getAndroidId(this)), new AuthTokenCallback(presenter));
    }

    @Override
    public void setLoadingShown(boolean shown) {
    }

    /** The end of a logout that did not go through: the screen closes, the user still signed in. */
    @Override
    public void showLoading(boolean shown) {
        if (!shown) finish();
    }

    @Override
    public void showError(String message) {
        Toast.makeText(this, message != null ? message : getString(R.string.problem_with_server), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showNoConnection() {
        Toast.makeText(this, R.string.no_inet_connection, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLogoutSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onDestroy() {
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
        presenter.detachView();
        super.onDestroy();
    }
}
