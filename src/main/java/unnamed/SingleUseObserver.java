/*
 * Holds the single upstream in a final AtomicReference. onSubscribe sets it once by
 * compare-and-set, dispose swaps in the DISPOSED sentinel, and isDisposed compares against that
 * sentinel. These three methods are final, and subclasses supply the value callbacks.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.ProtocolViolationException;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Observer base that accepts a single upstream subscription and reports a protocol
 * violation when it is subscribed again.
 */
public abstract class SingleUseObserver<T> implements ValueObserver<T>, Disposable {
    public final AtomicReference<Disposable> subscription = new AtomicReference<>();

    @Override
    public final void onSubscribe(Disposable d) {
        AtomicReference<Disposable> subscription = this.subscription;
        // The concrete subclass's name is used in the violation message.
        Class<?> c = getClass();
        // A null Disposable throws before any state changes.
        ObjectHelper.requireNonNull(d, "next is null");
        // Only a compare-and-set from null succeeds, so even with racing calls the first
        // Disposable wins and any later one is disposed immediately.
        if (!subscription.compareAndSet(null, d)) {
            d.dispose();
            // If the observer was already disposed, a late subscription is dropped without being
            // reported as a violation.
            if (subscription.get() != DisposableHelper.DISPOSED) {
                RxJavaPlugins.onError(
                        new ProtocolViolationException("It is not allowed to subscribe with a(n) " + c.getName() + " multiple times." +
                                " Please create a fresh instance of " + c.getName() + " and subscribe that to the target source instead."));
            }
        }
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(subscription);
    }

    @Override
    public final boolean isDisposed() {
        return subscription.get() == DisposableHelper.DISPOSED;
    }
}
