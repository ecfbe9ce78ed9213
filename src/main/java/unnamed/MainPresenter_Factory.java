package unnamed;

import com.syrira.apps.data.DataManager;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory of {@link MainPresenter}: each get() builds a new one on the data manager.
 */
public final class MainPresenter_Factory implements Factory<MainPresenter> {
    private final Provider<DataManager> dataManagerProvider;

    public MainPresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public MainPresenter get() {
        return newInstance(dataManagerProvider.get());
    }

    public static MainPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
        return new MainPresenter_Factory(dataManagerProvider);
    }

    public static MainPresenter newInstance(DataManager dataManager) {
        return new MainPresenter(dataManager);
    }
}
