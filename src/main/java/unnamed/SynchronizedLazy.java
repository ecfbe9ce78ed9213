/*
 * Computes a value lazily at most once across threads using double-checked locking. value holds a
 * sentinel until the first getValue runs the initializer under the lock. The result is stored, and
 * the initializer is then dropped. toString does not force the computation. Serialization replaces
 * this object with an InitializedLazyImpl holding the computed value.
 */
package unnamed;

import kotlin.InitializedLazyImpl;
import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;

import java.io.Serializable;

public final class SynchronizedLazy<T> implements LazyValue<T>, Serializable {
    /**
     * volatile lets the unlocked read in getValue see a value that another thread fully published.
     */
    public volatile Object value = UNINITIALIZED_VALUE.INSTANCE;
    public Function0<? extends T> initializer;
    public final Object lock;

    public SynchronizedLazy(Function0 provider, Object requestedLock, int defaultsMask) {
        // Bit 2 discards requestedLock; the lock is always this instance.
        if ((defaultsMask & 2) != 0) {
            requestedLock = null;
        }
        this.initializer = provider;
        this.lock = this;
    }

    @Override
    public T getValue() {
        T result;
        T current = (T) this.value;
        // This fast path avoids locking once the value exists.
        if (current != UNINITIALIZED_VALUE.INSTANCE) {
            return current;
        }
        synchronized (this.lock) {
            result = (T) this.value;
            // Checked again under the lock, because another thread may have finished initializing
            // while this one waited.
            if (result == UNINITIALIZED_VALUE.INSTANCE) {
                Function0<? extends T> provider = this.initializer;
                // If invoke throws, value keeps the sentinel and the next getValue call runs the
                // initializer again.
                result = provider.invoke();
                this.value = result;
                // Dropping the initializer releases whatever it references once the result is
                // stored.
                this.initializer = null;
            }
        }
        return result;
    }

    @Override // java.lang.Object
    public String toString() {
        return this.value != UNINITIALIZED_VALUE.INSTANCE ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

    private final Object writeReplace() {
        // Calls getValue first, so serializing an uninitialized instance runs the initializer.
        return new InitializedLazyImpl<>(getValue());
    }
}
