/*
 * Acts as a Provider that builds a new DataRepository on every get() call, each time with a
 * DataManager taken from the injected provider.
 */
package unnamed;

import com.syrira.apps.data.DataManager;

public final class DataRepositoryFactory implements Provider {
    public final Provider<DataManager> dataManagerProvider;

    public DataRepositoryFactory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public Object get() {
        return new DataRepository(dataManagerProvider.get());
    }
}
