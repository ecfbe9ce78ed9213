package unnamed;

import dagger.internal.Factory;

/**
 * Dagger factory of {@link UpdateProductRepository}, which has no dependencies: one shared factory, a new
 * instance on each get().
 */
public final class UpdateProductRepository_Factory implements Factory<UpdateProductRepository> {
    @Override
    public UpdateProductRepository get() {
        return newInstance();
    }

    public static UpdateProductRepository_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static UpdateProductRepository newInstance() {
        return new UpdateProductRepository();
    }

    public static final class InstanceHolder {
        public static final UpdateProductRepository_Factory INSTANCE = new UpdateProductRepository_Factory();
    }
}
