/*
 * Promo presenter whose release detaches the view, cancels the held task if it is still running,
 * and clears the held disposables.
 */
package unnamed;

import io.reactivex.disposables.CompositeDisposable;

public class CompositeDisposablePresenter extends BasePresenter<PromoContract>{

    public void release() {
        view = null;
        CancellableTask subscription = this.subscription;
        // A task that is already cancelled is not cancelled again.
        if (subscription != null && !subscription.isCancelled()) {
            this.subscription.cancel();
        }
        CompositeDisposable resourceCache = this.resourceCache;
        if (resourceCache != null) {
            // clear disposes what the composite holds but keeps it usable, so disposables can
            // still be added after release.
            resourceCache.clear();
        }
    }

    public CompositeDisposable resourceCache = new CompositeDisposable();
    public CancellableTask subscription;
}
