package unnamed;

import dagger.internal.Factory;

/**
 * Dagger factory of {@link BarcodeRepository}, which has no dependencies: one shared factory, a new
 * instance on each get().
 */
public final class BarcodeRepository_Factory implements Factory<BarcodeRepository> {
    @Override
    public BarcodeRepository get() {
        return newInstance();
    }

    public static BarcodeRepository_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static BarcodeRepository newInstance() {
        return new BarcodeRepository();
    }

    public static final class InstanceHolder {
        public static final BarcodeRepository_Factory INSTANCE = new BarcodeRepository_Factory();
    }
}
