package unnamed;

import java.io.Serializable;

/**
 * Lazy value that runs its initializer at most once, using double-checked locking on itself.
 */
public final class SynchronizedLazy<T> implements LazyValue<T>, Serializable {
    public volatile Object value = UninitializedValue.INSTANCE;
    public ValueProvider<? extends T> initializer;
    public final Object lock;

    public SynchronizedLazy(ValueProvider provider, Object obj, int i) {
        ValueProvider initializer1 = provider;
        // Bit 2 discards obj; the lock is always this instance.
        if ((i & 2) != 0) {
            obj = null;
        }
        this.initializer = initializer1;
        this.lock = this;
    }

    @Override
    public T getValue() {
        T result;
        T current = (T) this.value;
        // Fast path: the volatile read sees a published value without locking.
        if (current != UninitializedValue.INSTANCE) {
            return current;
        }
        synchronized (this.lock) {
            result = (T) this.value;
            if (result == UninitializedValue.INSTANCE) {
                ValueProvider<? extends T> provider = this.initializer;
                result = (T) provider.invoke();
                this.value = result;
                // The initializer is dropped after use so what it references can be collected.
                this.initializer = null;
            }
        }
        return (T) result;
    }

    @Override // java.lang.Object
    public String toString() {
        // Does not force initialization.
        return this.value != UninitializedValue.INSTANCE ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

    private final Object writeReplace() {
        // Serialization forces initialization and writes a plain initialized value.
        return new InitializedLazyValue<>(getValue());
    }
}
