/*
 * Handles the outcomes of an API call made for a LoadingPresenter and reports them on that
 * presenter's view, cast to AccountView. A response with status 200 sets the session to logged out
 * and removes the stored account group id. It then clears the analytics user id and the search
 * token, and requests a public token that PublicTokenCallback handles. Errors, failures, a missing
 * connection and null responses all show a message and hide loading, but only while a view is
 * attached.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.syrira.apps.Syrira;
import com.syrira.apps.data.models.response.AuthReturnBody;

public class AuthTokenCallback implements ApiCallback {

    /**
     * Supplies the view, context and JSON helper that every outcome method reads.
     */
    public final LoadingPresenter presenter;

    public AuthTokenCallback(LoadingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponseNotSuccessful(String errorBody) {
        // A body that is not valid JSON, or parses to null, is logged and a generic error is
        // shown.
        try {
            AuthReturnBody body = this.presenter.helper.fromJson(errorBody, AuthReturnBody.class);
            ((AccountView) this.presenter.view).showError(body.getMessage());
            ((AccountView) this.presenter.view).showLoading(false);

        } catch (Exception e) {
            e.printStackTrace();
            // With no view attached, the stack trace is the only trace of the failure.
            if (this.presenter.view == null) return;
            ((AccountView) this.presenter.view).showError(null);
            ((AccountView) this.presenter.view).showLoading(false);
        }
    }

    @Override
    public void onFailure(Throwable t) {
        if (this.presenter.view == null) return;

        ((AccountView) this.presenter.view).showError(null);
        ((AccountView) this.presenter.view).showLoading(false);

    }

    @Override
    public void onSuccess(Object response) {
        AuthReturnBody body = (AuthReturnBody) response;
        // Only status 200 takes the reset path; any other status shows the body's message on the
        // view and hides loading.
        if (body.getStatus() == 200) {
            LoadingPresenter presenter = this.presenter;
            SessionUtils.setLoggedIn(false);
            // Each link of the preference chain is null-checked, so a missing file or editor just
            // skips removing the account group id.
            SharedPreferences sharedPreferences = Syrira.getInstance()
                    .getSharedPreferences("com.syrira.apps.26000", Context.MODE_PRIVATE);
            if (sharedPreferences != null) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                if (editor != null) {
                    SharedPreferences.Editor removed = editor.remove("ACCOUNT_GROUP_ID");
                    if (removed != null) {
                        // apply() writes asynchronously, so the removal may not have reached disk
                        // when the token request below starts.
                        removed.apply();
                    }
                }
            }
            Syrira.getInstance().getGtmServices().userId = null;
            Syrira.getInstance().setSearchToken(null);
            // The new public token is handled by PublicTokenCallback on the same presenter, and
            // this path leaves the loading state alone.
            Syrira.getInstance().getAuthController().getPublicToken(presenter.context, new PublicTokenCallback(presenter));
        } else {
            if (this.presenter.view == null) return;
            ((AccountView) this.presenter.view).showError(body.getMessage());
            ((AccountView) this.presenter.view).showLoading(false);
        }
    }

    @Override
    public void onNetNotConnected() {
        if (this.presenter.view == null) return;

        ((AccountView) this.presenter.view).showNoConnection();
        ((AccountView) this.presenter.view).showLoading(false);
    }

    @Override
    public void onNullResponse() {
        if (this.presenter.view == null) return;

        ((AccountView) this.presenter.view).showError(null);
        ((AccountView) this.presenter.view).showLoading(false);
    }

    /**
     * Empty: the other outcome methods handle the loading state themselves.
     */
    @Override
    public void onDone() {
    }
}
