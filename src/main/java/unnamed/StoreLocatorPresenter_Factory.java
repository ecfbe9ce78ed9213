package unnamed;

import com.syrira.apps.data.DataManager;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory of {@link StoreLocatorPresenter}: each get() builds a new one on the data manager.
 */
public final class StoreLocatorPresenter_Factory implements Factory<StoreLocatorPresenter> {
    private final Provider<DataManager> dataManagerProvider;

    public StoreLocatorPresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public StoreLocatorPresenter get() {
        return newInstance(dataManagerProvider.get());
    }

    public static StoreLocatorPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
        return new StoreLocatorPresenter_Factory(dataManagerProvider);
    }

    public static StoreLocatorPresenter newInstance(DataManager dataManager) {
        return new StoreLocatorPresenter(dataManager);
    }
}
