package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.ProtocolViolationException;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

public enum DisposableHelper implements Disposable {
    /**
     * The singleton instance representing a terminal, disposed state.
     */
    DISPOSED;

    /**
     * Disposing the sentinel does nothing, so a field holding DISPOSED can be disposed any number
     * of times.
     */
    @Override
    public void dispose() {
        // deliberately no-op
    }

    @Override
    public boolean isDisposed() {
        return true;
    }

    /**
     * Atomically disposes the Disposable in the field if it is not already disposed.
     * @param field the target field to update
     * @return true if this call disposed the field, false if it was already disposed
     */
    public static boolean dispose(AtomicReference<Disposable> field) {
        // A plain read first avoids a write when the field is already disposed.
        Disposable current = field.get();
        DisposableHelper d = DISPOSED;
        if (current != d) {
            // getAndSet ensures only one caller gets the previous value and disposes it.
            Disposable task = field.getAndSet(d);
            if (task != d) {
                // A null field still counts as disposed by this call.
                if (task != null) {
                    task.dispose();
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Atomically sets a new disposable on the field
     * if it is null and signals a protocol violation otherwise.
     * @param field the target field to update
     * @param d the new Disposable
     * @return true if the Disposable was accepted, false if the field
     * was 'full' of a previous Disposable or DISPOSED
     */
    public static boolean setOnce(AtomicReference<Disposable> field, Disposable d) {
        ObjectHelper.requireNonNull(d, "d is null");
        // Succeeds only from null. On failure the new disposable is disposed here.
        if (!field.compareAndSet(null, d)) {
            d.dispose();
            // Losing to DISPOSED is normal; only a field already holding another disposable is
            // reported.
            if (field.get() != DISPOSED) {
                RxJavaPlugins.onError(new ProtocolViolationException("Disposable already set!"));
            }
            return false;
        }
        return true;
    }
}
