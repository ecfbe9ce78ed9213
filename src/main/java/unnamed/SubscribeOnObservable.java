/*
 * Subscribes to the source on a scheduler rather than on the calling thread. The downstream
 * observer receives its Disposable at once, and then a task that runs source.subscribe is
 * scheduled. The scheduled task's Disposable goes to the parent observer itself and the source's
 * Disposable goes to its upstream field, and dispose() acts on both. Values, errors and completion
 * pass straight through to the downstream.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SubscribeOnObservable<T> extends UpstreamObservable<T, T> {
    public final Scheduler2 scheduler;

    public SubscribeOnObservable(Marker2<T> source, Scheduler2 scheduler) {
        super(source);
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(final ValueObserver<? super T> observer) {
        final SubscribeObserver<T> parent = new SubscribeObserver<>(observer);
        // Called before scheduling, so the downstream can dispose even before the source has been
        // subscribed.
        observer.onSubscribe(parent);

        Disposable f = scheduler.schedule(new SubscribeTask(parent));

        DisposableHelper.setOnce(parent, f);
    }

    public static final class SubscribeObserver<T> extends AtomicReference<Disposable> implements ValueObserver<T>, Disposable {
        /**
         * Needed because AtomicReference is Serializable.
         */
        public static final long serialVersionUID = 8094547886072529208L;
        public final ValueObserver<? super T> downstream;

        /**
         * Holds the source's Disposable, filled in onSubscribe; the object's own value holds the
         * scheduled task's Disposable.
         */
        public final AtomicReference<Disposable> upstream;

        public SubscribeObserver(ValueObserver<? super T> downstream) {
            this.downstream = downstream;
            this.upstream = new AtomicReference<>();
        }

        @Override
        public void onSubscribe(Disposable d) {
            DisposableHelper.setOnce(this.upstream, d);
        }

        @Override
        public void onNext(T t) {
            this.downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            this.downstream.onError(t);
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose2(this.upstream);
            DisposableHelper.dispose2(this);
        }
    }

    public final class SubscribeTask implements Runnable {
        public final SubscribeObserver<T> observer;

        public SubscribeTask(SubscribeObserver<T> observer) {
            this.observer = observer;
        }

        @Override
        public void run() {
            ((BaseObservable<T>) source).subscribe(observer);
        }
    }
}
