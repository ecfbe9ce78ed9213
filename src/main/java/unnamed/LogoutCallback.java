package unnamed;

import com.syrira.apps.data.models.response.OauthAuthorizeResponse;

/**
 * Answer of the public token request that ends a logout from the drawer: the session is already
 * cleared; the new public token is stored, the drawer shows the logged-out header and reloads its
 * menu. The user is logged out even when no token came back (the next request asks again).
 */
public class LogoutCallback implements ApiCallback<OauthAuthorizeResponse> {

    public final DrawerPresenter presenter;

    public LogoutCallback(DrawerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponseSuccessful(OauthAuthorizeResponse response) {
        SessionManager.saveOauthResponse(response);
    }

    @Override
    public void onDone() {
        if (!presenter.isViewAttached()) return;
        MenuView view = presenter.view;
        view.hideLoading();
        view.showLoggedOut();
        view.onLogoutSuccess();
        view.reloadMenu();
    }
}
