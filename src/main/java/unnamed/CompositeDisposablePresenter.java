package unnamed;

public class CompositeDisposablePresenter extends BasePresenter<PromoContract>{

    public void release() {
        // The view is dropped first so nothing is delivered to it after release.
        view = null;
        CancellableTask subscription = this.subscription;
        // subscription must be a SubscriptionTask, or the cast throws. A task that is already done
        // is not cancelled again.
        if (subscription != null && !((SubscriptionTask) subscription).done) {
            ((SubscriptionTask) this.subscription).cancel();
        }
        ResourceCache resourceCache = this.resourceCache;
        if (resourceCache != null) {
            resourceCache.clear();
        }
    }

    public ResourceCache resourceCache = new ResourceCache();
    public CancellableTask subscription;
}
