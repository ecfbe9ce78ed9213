/*
 * A Dagger Provider, shared through the single INSTANCE, that builds a new ProvidedDependency on
 * every get call. The null check cannot fail, because a constructor call never yields null.
 */
package unnamed;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidesNonNullFactory implements Provider<Object> {
    public static final ProvidesNonNullFactory INSTANCE = new ProvidesNonNullFactory();

    @Override
    public Object get() {
        ProvidedDependency object = new ProvidedDependency();
        Preconditions.checkNotNull(
                object,
                "Cannot return null from a non-@Nullable @Provides method");
        return object;
    }
}
