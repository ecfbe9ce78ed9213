package unnamed;

import dagger.internal.Factory;

/**
 * Dagger factory of {@link DeleteProductRepository}, which has no dependencies: one shared factory, a new
 * instance on each get().
 */
public final class DeleteProductRepository_Factory implements Factory<DeleteProductRepository> {
    @Override
    public DeleteProductRepository get() {
        return newInstance();
    }

    public static DeleteProductRepository_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static DeleteProductRepository newInstance() {
        return new DeleteProductRepository();
    }

    public static final class InstanceHolder {
        public static final DeleteProductRepository_Factory INSTANCE = new DeleteProductRepository_Factory();
    }
}
