package unnamed;

import com.syrira.apps.data.models.response.OauthAuthorizeResponse;

/**
 * Relogin from the profile page: the session was dropped and a public token asked for; the token
 * is stored for browsing on, and then (whatever the answer) the login page opens.
 */
public class ProfileTokenCallback implements ApiCallback<OauthAuthorizeResponse> {
    public final ProfilePresenter presenter;

    public ProfileTokenCallback(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponseSuccessful(OauthAuthorizeResponse response) {
        if (response != null && response.getToken() != null) {
            SessionManager.saveOauthResponse(response);
        }
    }

    @Override
    public void onDone() {
        if (!presenter.isViewAttached()) return;
        presenter.view.hideLoading();
        presenter.view.openLoginScreen();
    }
}
