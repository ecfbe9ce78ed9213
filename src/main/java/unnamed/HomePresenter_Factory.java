package unnamed;

import com.syrira.apps.data.DataManager;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory of {@link HomePresenter}: each get() builds a new one on the data manager.
 */
public final class HomePresenter_Factory implements Factory<HomePresenter> {
    private final Provider<DataManager> dataManagerProvider;

    public HomePresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public HomePresenter get() {
        return newInstance(dataManagerProvider.get());
    }

    public static HomePresenter_Factory create(Provider<DataManager> dataManagerProvider) {
        return new HomePresenter_Factory(dataManagerProvider);
    }

    public static HomePresenter newInstance(DataManager dataManager) {
        return new HomePresenter(dataManager);
    }
}
