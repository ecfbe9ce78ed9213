package unnamed;

public final class RepositoryModule implements Provider {

    public static final class SingletonHolder {
        public static final RepositoryModule instance = new RepositoryModule();
    }

    /**
     * The holder shares one module instance; each call still creates a new DefaultRepository.
     */
    @Override
    public Object get() {
        return new DefaultRepository();
    }
}
