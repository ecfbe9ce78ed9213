package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Retry of the start-up public token request after a network failure: runs the app launch
 * again, which asks for the missing token once more.
 */
public final class PublicTokenErrorCallback implements Function0<Unit> {
    public final SplashPresenter presenter;

    public PublicTokenErrorCallback(SplashPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Unit invoke() {
        // "A" is the launch's first value: look the stored token up, else ask for one
        presenter.setToken("A");
        presenter.processAppLaunch();
        return Unit.INSTANCE;
    }
}
