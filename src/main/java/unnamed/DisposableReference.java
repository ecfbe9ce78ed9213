package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds a value that disposing clears.
 */
public abstract class DisposableReference<T> extends AtomicReference<T> {
    public DisposableReference(T value) {
        super(value);
    }
}
