package unnamed;

import com.syrira.apps.data.DataManager;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory of {@link SearchRepository}: each get() builds a new one on the data manager.
 */
public final class SearchRepository_Factory implements Factory<SearchRepository> {
    private final Provider<DataManager> dataManagerProvider;

    public SearchRepository_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public SearchRepository get() {
        return newInstance(dataManagerProvider.get());
    }

    public static SearchRepository_Factory create(Provider<DataManager> dataManagerProvider) {
        return new SearchRepository_Factory(dataManagerProvider);
    }

    public static SearchRepository newInstance(DataManager dataManager) {
        return new SearchRepository(dataManager);
    }
}
