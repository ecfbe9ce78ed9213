/*
 * Dagger factory that builds a DataManagerRepository around the DataManager taken from the
 * injected provider.
 */
package unnamed;

import com.syrira.apps.data.DataManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DataManagerRepositoryFactory implements Factory<DataManagerRepository> {
    public final Provider<DataManager> dataManagerProvider;

    public DataManagerRepositoryFactory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public DataManagerRepository get() {
        // Nothing is cached here: each get call pulls a DataManager from the provider and returns
        // a new repository.
        DataManager dataManager = this.dataManagerProvider.get();
        return newInstance(dataManager);
    }

    public static DataManagerRepositoryFactory create(Provider<DataManager> dataManagerProvider) {
        return new DataManagerRepositoryFactory(dataManagerProvider);
    }

    /**
     * Builds the repository straight from a DataManager, with no provider or factory instance
     * needed.
     */
    public static DataManagerRepository newInstance(DataManager dataManager) {
        return new DataManagerRepository(dataManager);
    }
}
