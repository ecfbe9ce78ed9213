package unnamed;

/**
 * Handles an upload outcome. A transient error schedules a retry with the next attempt number; any
 * other code deletes the items.
 */
public final class UploadCompletionTask implements SynchronizationGuard.Task2 {
    public final EventBatchUploader store;
    public final UploadResult result;
    public final Iterable items;
    public final EventBatch key;
    public final int attempt;

    @Override
    public Object run() {
        EventBatchUploader store = this.store;
        // Any UploadResult that is not a SuccessResult throws ClassCastException here.
        SuccessResult up = (SuccessResult) this.result;
        Iterable items = this.items;
        EventBatch key = this.key;
        int attempt = this.attempt;
        if (up.code == UploadResult.ResultCode.TRANSIENT_ERROR) {
            store.eventStore.markFailed(items);
            // Attempt 2 reschedules as attempt 3.
            store.clock.uploadEventBatch(key, attempt + 1);
        } else {
            store.eventStore.delete(items);
            if (up.code == UploadResult.ResultCode.OK) {
                // Only OK adds the uploaded amount to the delivered count; other codes delete
                // without counting.
                store.eventStore.setDeliveredCount(key, store.configProvider.get() + up.amount);
            }
            if (store.eventStore.hasPendingEvents(key)) {
                // Leftover events start a fresh cycle at attempt 1.
                store.clock.uploadEventBatch(key, 1);
            }
        }
        return null;
    }

    public UploadCompletionTask(EventBatchUploader store, UploadResult result, Iterable items, EventBatch key, int attempt) {
        this.store = store;
        this.result = result;
        this.items = items;
        this.key = key;
        this.attempt = attempt;
    }
}
