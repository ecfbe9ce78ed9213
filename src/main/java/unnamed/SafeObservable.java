package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs an emitter source per subscriber. Values are dropped after disposal, and exceptions thrown
 * by the source become onError.
 */
public final class SafeObservable<T> extends RxObservable<T> {
    public final EmitterSource<T> source;

    public SafeObservable(EmitterSource<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(ValueObserver<? super T> t) {
        final SafeEmitter<T> parent = new SafeEmitter<>(t);
        // onSubscribe comes first so the observer holds the disposable before any value can
        // arrive.
        t.onSubscribe(parent);

        try {
            this.source.subscribe(parent);
        } catch (Throwable throwable) {
            // Fatal throwables are rethrown; all others go downstream as an error.
            ErrorUtils.throwIfFatal(throwable);
            parent.emitError(throwable);
        }

    }

    public static final class SafeEmitter<T>
            extends AtomicReference<DisposableResource>
            implements ValueEmitter<T>, DisposableResource {
        public static final long serialVersionUID = -3434801548987643227L;
        public final ValueObserver<? super T> downstream;

        public SafeEmitter(ValueObserver<? super T> observer) {
            this.downstream = observer;
        }

        public boolean isDisposed() {
            return this.get() == DisposalHelper.DISPOSED;
        }

        /**
         * At most one error reaches downstream: the emitter is disposed even if onError throws. An
         * error arriving after disposal goes to ErrorUtils.reportError instead.
         */
        public void emitError(Throwable t) {
            boolean success = true;
            if (!this.isDisposed()) {
                try {
                    this.downstream.onError(t);
                } finally {
                    DisposalHelper.dispose(this);
                }
            } else {
                success = false;
            }

            if (!success) {
                ErrorUtils.reportError(t);
            }

        }

        public void emitNext(T value) {
            if (!this.isDisposed()) {
                this.downstream.onNext(value);
            }
        }

        /**
         * Swaps in the new resource atomically and disposes the one it replaced. If the emitter is
         * already disposed, the new resource is disposed at once. The loop retries when another
         * thread changed the reference in between.
         */
        public void setDisposable(final DisposableResource disposable) {
            DisposableResource current;
            do {
                current = this.get();
                if (current == DisposalHelper.DISPOSED) {
                    disposable.dispose();
                    return;
                }
            } while (!this.compareAndSet(current, disposable));

            if (current != null) {
                current.dispose();
            }
        }

        @Override
        public void dispose() {
            DisposalHelper.dispose(this);
        }

        @Override
        public String toString() {
            return String.format("%s{%s}", SafeEmitter.class.getSimpleName(), super.toString());
        }
    }
}
