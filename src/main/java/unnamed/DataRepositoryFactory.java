package unnamed;

import com.syrira.apps.data.DataManager;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Provider that builds a new DataManagerRepository on every get(), fetching its DataManager from the
 * wrapped provider each time.
 */
public final class DataRepositoryFactory implements Factory<DataManagerRepository> {
    public final Provider<DataManager> dataManagerProvider;

    public DataRepositoryFactory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public DataManagerRepository get() {
        return newInstance(dataManagerProvider.get());
    }

    public static DataRepositoryFactory create(Provider<DataManager> dataManagerProvider) {
        return new DataRepositoryFactory(dataManagerProvider);
    }

    public static DataManagerRepository newInstance(DataManager dataManager) {
        return new DataManagerRepository(dataManager);
    }
}
