/*
 * get() returns a new DefaultRepository each time, while SingletonHolder keeps one shared instance
 * of this provider.
 */
package unnamed;

import javax.inject.Provider;

public final class RepositoryModule implements Provider<DefaultRepository> {

    public static final class SingletonHolder {
        public static final RepositoryModule instance = new RepositoryModule();
    }

    @Override
    public DefaultRepository get() {
        return new DefaultRepository();
    }
}
