package unnamed;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the Context that {@link AppModule} provides (the form Dagger generates for
 * AppModule.provideContext): every get() asks the module, which hands out its application.
 */
public final class ContextModule implements Factory<Context> {
    public final AppModule module;

    public ContextModule(AppModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return provideContext(module);
    }

    public static ContextModule create(AppModule module) {
        return new ContextModule(module);
    }

    public static Context provideContext(AppModule instance) {
        return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
