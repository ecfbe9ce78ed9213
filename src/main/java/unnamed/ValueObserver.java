package unnamed;

import io.reactivex.disposables.Disposable;

/**
 * SafeObservable calls onSubscribe before the source starts emitting.
 */
public interface ValueObserver<T> {
    void onSubscribe(Disposable disposable);

    void onNext(T value);

    void onError(Throwable error);

    void onComplete();
}
