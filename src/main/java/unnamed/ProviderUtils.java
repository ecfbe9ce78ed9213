package unnamed;

import javax.inject.Provider;

/** A {@link Provider} implementation which uses double-checked locking to implement singleton. */
public final class ProviderUtils<T> implements Provider<T> {
    public static final Object UNINITIALIZED = new Object();

    /**
     * Both fields are volatile so the unlocked first read in get sees a fully published value.
     */
    public volatile Provider<T> delegate;
    public volatile Object instance = UNINITIALIZED;

    public ProviderUtils(Provider<T> delegate) {
        this.delegate = delegate;
    }

    /** Returns a Provider that caches the instance from the given provider. */
    @SuppressWarnings("unchecked")
    public static <P extends Provider<T>, T> Provider<T> of(P delegate) {
        if (delegate == null) {
            throw new NullPointerException();
        }
        // An existing ProviderUtils is returned as is instead of being wrapped twice.
        return (delegate instanceof ProviderUtils) ? delegate : new ProviderUtils<T>(delegate);
    }

    @SuppressWarnings("unchecked") // cast only happens when result comes from the provider
    @Override
    public T get() {
        // Fast path: once initialized, get reads a single volatile field and never takes the lock.
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = delegate.get();
                    // If delegate.get() called back into this provider, instance is already set.
                    // Getting the same object back is accepted; a different object throws.
                    instance = reentrantCheck(instance, result);
                    /*
                     * Null out the reference to the provider. We are never going to need it again, so we
                     * can make it eligible for GC.
                     */
                    delegate = null;
                }
            }
        }
        // Reached only with a value returned by the delegate, so the cast holds.
        return (T) result;
    }

    public static Object reentrantCheck(Object currentInstance, Object newInstance) {
        boolean isReentrant = currentInstance != UNINITIALIZED;
        if (isReentrant && currentInstance != newInstance) {
            throw new IllegalStateException(
                    "Scoped provider was invoked recursively returning "
                            + "different results: "
                            + currentInstance
                            + " & "
                            + newInstance
                            + ". This is likely due to a "
                            + "circular dependency.");
        }
        return newInstance;
    }
}
