package unnamed;

import dagger.internal.Factory;

/**
 * Dagger factory of {@link RestoreProductRepository}, which has no dependencies: one shared factory, a new
 * instance on each get().
 */
public final class RestoreProductRepository_Factory implements Factory<RestoreProductRepository> {
    @Override
    public RestoreProductRepository get() {
        return newInstance();
    }

    public static RestoreProductRepository_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static RestoreProductRepository newInstance() {
        return new RestoreProductRepository();
    }

    public static final class InstanceHolder {
        public static final RestoreProductRepository_Factory INSTANCE = new RestoreProductRepository_Factory();
    }
}
