package unnamed;

import java.util.concurrent.Future;

/**
 * Handle of an asynchronous Realm transaction (Realm's RealmAsyncTask): cancelling stops the
 * transaction if it has not run yet and drops its callbacks.
 */
public class CancellableTask {
    public final Future<?> future;
    public volatile boolean cancelled;

    public CancellableTask(Future<?> future) {
        this.future = future;
    }

    public void cancel() {
        if (cancelled) {
            return;
        }
        cancelled = true;
        if (future != null) {
            future.cancel(false);
        }
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
