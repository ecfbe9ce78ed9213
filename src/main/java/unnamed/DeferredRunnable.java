/*
 * A Runnable whose run calls handleBackPress on the controller fixed at construction.
 */
package unnamed;

public final class DeferredRunnable implements Runnable {
    public final BrowserWebController owner;

    @Override
    public final void run() {
        this.owner.handleBackPress();
    }

    public DeferredRunnable(BrowserWebController owner) {
        super();
        this.owner = owner;
    }
}
