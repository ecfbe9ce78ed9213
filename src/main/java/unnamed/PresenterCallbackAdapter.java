/*
 * Callback registry listener that keeps a reference to its owning presenter.
 */
package unnamed;

public class PresenterCallbackAdapter implements CallbackRegistry.Listener {
    public final CallbackOwner presenter;

    public PresenterCallbackAdapter(CallbackOwner presenter) {
        this.presenter = presenter;
    }
}
