package unnamed;

import dagger.internal.Factory;

/**
 * Dagger factory of {@link AddProductRepository}, which has no dependencies: one shared factory, a new
 * instance on each get().
 */
public final class AddProductRepository_Factory implements Factory<AddProductRepository> {
    @Override
    public AddProductRepository get() {
        return newInstance();
    }

    public static AddProductRepository_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static AddProductRepository newInstance() {
        return new AddProductRepository();
    }

    public static final class InstanceHolder {
        public static final AddProductRepository_Factory INSTANCE = new AddProductRepository_Factory();
    }
}
