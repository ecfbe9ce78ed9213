package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Retry of the start-up search token request after a network failure: runs the app launch
 * again, which asks for the missing token once more.
 */
public final class SolrTokenErrorCallback implements Function0<Unit> {
    public final SplashPresenter presenter;

    public SolrTokenErrorCallback(SplashPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Unit invoke() {
        presenter.processAppLaunch();
        return Unit.INSTANCE;
    }
}
