package unnamed;

import com.syrira.apps.data.models.response.OauthAuthorizeResponse;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Start-up answer of the public token request (SplashPresenter.processAppLaunch): a token is stored
 * as the session's token and the launch goes on with it (search token, then server time and
 * version); an answer without a token shows the unknown-error message, which closes the splash.
 * Errors and network failures go through ResultCallback, with retry running the launch again.
 * After a relogin from the profile page (ProfilePresenter) or a logout (LoadingPresenter, see
 * AuthTokenCallback) a token is stored for browsing on and, whatever the answer, the profile page
 * opens the login page or the logout ends.
 */
public class PublicTokenCallback extends ResultCallback<ApiResponse<OauthAuthorizeResponse>> {
    public final SplashPresenter presenter;
    public ProfilePresenter profilePresenter;
    public LoadingPresenter loadingPresenter;

    public PublicTokenCallback(BaseViewModel viewModel, SplashPresenter presenter, Function0<Unit> retry) {
        super(viewModel, retry);
        this.presenter = presenter;
    }

    public PublicTokenCallback(ProfilePresenter presenter) {
        this((BaseViewModel) null, null, null);
        this.profilePresenter = presenter;
    }

    public PublicTokenCallback(LoadingPresenter presenter) {
        this((BaseViewModel) null, null, null);
        this.loadingPresenter = presenter;
    }

    @Override
    public void onSuccess(ApiResponse<OauthAuthorizeResponse> response) {
        OauthAuthorizeResponse body = response.body;
        if (body == null || body.getToken() == null || body.getToken().isEmpty()) {
            if (presenter != null) presenter.showUnknownError(null);
            return;
        }
        SessionManager.saveOauthResponse(body);
        if (presenter == null) return;
        presenter.setToken(body.getToken());
        presenter.processAppLaunch();
    }

    /** No answer came: the launch's next run (the retry, or the splash's own re-run) asks again. */
    @Override
    public void onNetworkError(IOException e) {
        if (presenter != null) presenter.setToken("A");
        super.onNetworkError(e);
    }

    @Override
    public void onFinally() {
        super.onFinally();
        if (profilePresenter != null && profilePresenter.isViewAttached()) {
            profilePresenter.view.hideLoading();
            profilePresenter.view.openLoginScreen();
        }
        if (loadingPresenter != null && loadingPresenter.isViewAttached()) {
            ((AccountView) loadingPresenter.view).onLogoutSuccess();
        }
    }
}
