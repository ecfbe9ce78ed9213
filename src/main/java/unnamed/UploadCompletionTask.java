/*
 * Runs inside a SynchronizationGuard critical section after a batch of events has been sent to a
 * backend, updating the event store and the schedule by response status. A transient error marks
 * the events as failed and reschedules the same TransportContext with the attempt count raised by
 * one. Every other status marks them as sent. Only OK also stores when the backend may next be
 * called, and pending events are scheduled again starting at attempt 1.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.BackendResponse;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class UploadCompletionTask implements SynchronizationGuard.CriticalSection {
    public final EventBatchUploader store;
    public final BackendResponse result;
    public final Iterable items;
    public final TransportContext key;
    /**
     * The retry count for this upload; the transient-error path schedules attempt + 1, so attempt
     * 2 leads to attempt 3.
     */
    public final int attempt;

    @Override
    public Object execute() {
        EventBatchUploader store = this.store;
        BackendResponse response = this.result;
        Iterable items = this.items;
        TransportContext key = this.key;
        int attempt = this.attempt;
        if (response.getStatus() == BackendResponse.Status.TRANSIENT_ERROR) {
            store.eventStore.recordFailure(items);
            store.workScheduler.schedule(key, attempt + 1);
        } else {
            // Every status other than TRANSIENT_ERROR reaches recordSuccess, including non-OK
            // ones.
            store.eventStore.recordSuccess(items);
            if (response.getStatus() == BackendResponse.Status.OK) {
                // Only OK records when the backend may be called next; other codes delete
                // without it.
                store.eventStore.recordNextCallTime(key, store.clock.getTime() + response.getNextRequestWaitMillis());
            }
            // Leftover events restart at attempt 1 whatever this run's count was, so a fourth
            // attempt that succeeds and leaves events behind schedules attempt 1.
            if (store.eventStore.hasPendingEventsFor(key)) {
                store.workScheduler.schedule(key, 1);
            }
        }
        return null;
    }

    public UploadCompletionTask(EventBatchUploader store, BackendResponse result, Iterable items, TransportContext key, int attempt) {
        this.store = store;
        this.result = result;
        this.items = items;
        this.key = key;
        this.attempt = attempt;
    }
}
