/*
 * Routes each signal to a supplied lambda and also acts as the Disposable for its own
 * subscription, which it holds as its AtomicReference value. onSubscribe stores the upstream and
 * then hands this object to the subscribe consumer. onNext forwards values until the reference
 * holds DISPOSED. onError and onComplete set DISPOSED before calling their handler, so at most one
 * terminal handler runs. Exceptions thrown by handlers are rerouted: from onNext and onSubscribe
 * into onError, and from the terminal handlers to RxJavaPlugins.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

public final class LambdaDisposableObserver<T>
        extends AtomicReference<Disposable>
        implements ValueObserver<T>, Disposable {

    public static final long serialVersionUID = -7251123623727029452L;

    public final Consumer<? super T> nextConsumer;

    public final Consumer<? super Throwable> errorConsumer;

    public final Action completeAction;

    public final Consumer<? super Disposable> subscriptionConsumer;

    public LambdaDisposableObserver(
            Consumer<? super T> onNext,
            Consumer<? super Throwable> onError,
            Action onComplete,
            Consumer<? super Disposable> onSubscribe) {
        this.nextConsumer        = onNext;
        this.errorConsumer       = onError;
        this.completeAction    = onComplete;
        this.subscriptionConsumer = onSubscribe;
    }

    public boolean isDisposed() {
        // DISPOSED is a shared sentinel value; dispose() and both terminal events store it.
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public void onNext(T t) {
        if (!isDisposed()) {
            try {
                nextConsumer.accept(t);
            } catch (Throwable e) {
                // Fatal VM errors are rethrown. Otherwise the upstream is cancelled before onError
                // runs, so no further values arrive.
                Exceptions.throwIfFatal(e);
                get().dispose();
                onError(e);
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        if (!isDisposed()) {
            // Marking DISPOSED before the handler runs means a reentrant onError or onComplete
            // from inside the handler sees the observer as finished.
            lazySet(DisposableHelper.DISPOSED);
            try {
                errorConsumer.accept(t);
            } catch (Throwable t2) {
                Exceptions.throwIfFatal(t2);
                // The original error and the handler's own failure are reported together, since
                // there is no downstream left to receive them.
                RxJavaPlugins.onError(new CompositeException(t, t2));
            }
        } else {
            // An error that arrives after termination or disposal cannot be delivered, so it goes
            // to the global handler rather than being dropped.
            RxJavaPlugins.onError(t);
        }
    }

    @Override
    public void onComplete() {
        if (!isDisposed()) {
            lazySet(DisposableHelper.DISPOSED);
            try {
                completeAction.run();
            } catch (Throwable t) {
                Exceptions.throwIfFatal(t);
                RxJavaPlugins.onError(t);
            }
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The subscribe consumer runs only when setOnce accepts this Disposable.
        if (DisposableHelper.setOnce(this, d)) {
            try {
                subscriptionConsumer.accept(this);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // If the subscribe consumer throws, the new upstream is disposed and the failure
                // becomes the terminal error.
                d.dispose();
                onError(ex);
            }
        }
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }
}
