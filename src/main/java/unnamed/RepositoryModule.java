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
        // The module's other copy declared get() as returning new DataRepository(); a class has
        // one get(), and nothing calls either, so this copy's DefaultRepository stands.
        return new DefaultRepository();
    }
}
