package unnamed;

import javax.inject.Provider;

public final class RepositoryModule implements Provider<DefaultRepository> {

    public static final class SingletonHolder {
        public static final RepositoryModule instance = new RepositoryModule();
    }

    /**
     * The holder shares one module instance; each call still creates a new DefaultRepository.
     */
    @Override
    public DefaultRepository get() {
        // Each call builds a new repository; only the module itself is shared through the holder.
        // The module's other copy is this one as a Provider<DataRepository> whose get() returns
        // new DataRepository(): the same no-argument repository under another name.
        return new DefaultRepository();
    }
}
