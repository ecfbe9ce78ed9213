package unnamed;

import com.syrira.apps.data.DataManager;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory of {@link StorePresenter}: each get() builds a new one on the data manager.
 */
public final class StorePresenter_Factory implements Factory<StorePresenter> {
    private final Provider<DataManager> dataManagerProvider;

    public StorePresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public StorePresenter get() {
        return newInstance(dataManagerProvider.get());
    }

    public static StorePresenter_Factory create(Provider<DataManager> dataManagerProvider) {
        return new StorePresenter_Factory(dataManagerProvider);
    }

    public static StorePresenter newInstance(DataManager dataManager) {
        return new StorePresenter(dataManager);
    }
}
