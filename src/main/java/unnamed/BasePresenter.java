package unnamed;

/**
 * Base of the MVP presenters: holds the attached view, which the screen sets when it starts and
 * clears when it is destroyed. Callbacks that arrive later check isViewAttached first and then
 * return early.
 */
public class BasePresenter<V> {
    public V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void setView(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    public void detachView() {
        this.view = null;
    }

    /** Releases the presenter when its screen is destroyed: the view is detached. */
    public void destroy() {
        detachView();
    }

    /** Same as destroy, for the screens that call it detach. */
    public void detach() {
        destroy();
    }

    /** Whether the device has a network connection (see RequestHelper). */
    public boolean isNetworkAvailable() {
        return RequestHelper.isNetworkAvailable();
    }

    public boolean isNetworkConnected() {
        return isNetworkAvailable();
    }

    public boolean isConnected() {
        return isNetworkAvailable();
    }
}
