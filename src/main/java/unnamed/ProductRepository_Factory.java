package unnamed;

import dagger.internal.Factory;

/**
 * Dagger factory of {@link ProductRepository}, which has no dependencies: one shared factory, a new
 * instance on each get().
 */
public final class ProductRepository_Factory implements Factory<ProductRepository> {
    @Override
    public ProductRepository get() {
        return newInstance();
    }

    public static ProductRepository_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ProductRepository newInstance() {
        return new ProductRepository();
    }

    public static final class InstanceHolder {
        public static final ProductRepository_Factory INSTANCE = new ProductRepository_Factory();
    }
}
