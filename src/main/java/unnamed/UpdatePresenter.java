package unnamed;

/**
 * Presenter whose callback is told of state changes.
 */
public class UpdatePresenter {
    public StateCallback callback;
}
