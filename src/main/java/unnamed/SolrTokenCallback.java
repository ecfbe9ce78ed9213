package unnamed;

import com.syrira.apps.Syrira;
import com.syrira.apps.data.models.search.AuthorizationResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Start-up answer of the search token request (SplashPresenter.processAppLaunch): the token is
 * stored in the application (and its preferences) and the launch goes on with the server time;
 * an answer without a token shows the unknown-error message, which closes the splash. Errors and
 * network failures go through ResultCallback, with retry running the launch again.
 */
public class SolrTokenCallback extends ResultCallback<ApiResponse<AuthorizationResponse>> {
    public final SplashPresenter presenter;

    public SolrTokenCallback(BaseViewModel viewModel, SplashPresenter presenter, Function0<Unit> retry) {
        super(viewModel, retry);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ApiResponse<AuthorizationResponse> response) {
        AuthorizationResponse body = response.body;
        if (body == null || body.getToken() == null || body.getToken().isEmpty()) {
            presenter.showUnknownError(null);
            return;
        }
        Syrira.getInstance().setSearchToken(body.getToken());
        presenter.checkServerTime();
    }
}
