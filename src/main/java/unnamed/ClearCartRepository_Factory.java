package unnamed;

import dagger.internal.Factory;

/**
 * Dagger factory of {@link ClearCartRepository}, which has no dependencies: one shared factory, a new
 * instance on each get().
 */
public final class ClearCartRepository_Factory implements Factory<ClearCartRepository> {
    @Override
    public ClearCartRepository get() {
        return newInstance();
    }

    public static ClearCartRepository_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ClearCartRepository newInstance() {
        return new ClearCartRepository();
    }

    public static final class InstanceHolder {
        public static final ClearCartRepository_Factory INSTANCE = new ClearCartRepository_Factory();
    }
}
