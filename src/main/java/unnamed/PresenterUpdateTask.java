/*
 * Runnable that, when run, passes the enabled flag captured at construction to the presenter's
 * callback as a state change.
 */
package unnamed;

public class PresenterUpdateTask implements Runnable {

    public final UpdatePresenter presenter;
    public final boolean enabled;

    public PresenterUpdateTask(UpdatePresenter presenter, boolean enabled) {
        this.presenter = presenter;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        presenter.callback.onStateChanged(enabled);
    }
}
