package unnamed;

import com.syrira.apps.data.models.response.OauthAuthorizeResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Start-up answer of the public token request (SplashPresenter.processAppLaunch): a token is stored
 * as the session's token and the launch goes on with it (search token, then server time and
 * version); an answer without a token shows the unknown-error message, which closes the splash.
 * Errors and network failures go through ResultCallback, with retry running the launch again.
 */
public class PublicTokenCallback extends ResultCallback<ApiResponse<OauthAuthorizeResponse>> {
    public final SplashPresenter presenter;

    public PublicTokenCallback(BaseViewModel viewModel, SplashPresenter presenter, Function0<Unit> retry) {
        super(viewModel, retry);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ApiResponse<OauthAuthorizeResponse> response) {
        OauthAuthorizeResponse body = response.body;
        if (body == null || body.getToken() == null || body.getToken().isEmpty()) {
            presenter.showUnknownError(null);
            return;
        }
        SessionManager.saveOauthResponse(body);
        presenter.setToken(body.getToken());
        presenter.processAppLaunch();
    }
}
