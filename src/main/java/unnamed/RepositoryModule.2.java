/*
 * Provider that returns a new DataRepository on each get call; SingletonHolder keeps one shared
 * provider instance.
 */
package unnamed;

public final class RepositoryModule implements Provider<DataRepository> {

    @Override
    public DataRepository get() {
        return new DataRepository();
    }

    public static final class SingletonHolder {
        public static final RepositoryModule instance = new RepositoryModule();
    }
}
