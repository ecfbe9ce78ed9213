package unnamed;

/**
 * SafeObservable calls onSubscribe before the source starts emitting.
 */
public interface ValueObserver<T> {
    void onSubscribe(DisposableResource disposable);

    void onNext(T value);

    void onError(Throwable error);

    void onComplete();
}
