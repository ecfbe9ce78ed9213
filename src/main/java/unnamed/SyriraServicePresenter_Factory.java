package unnamed;

import com.syrira.apps.data.DataManager;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory of {@link SyriraServicePresenter}: each get() builds a new one on the data manager.
 */
public final class SyriraServicePresenter_Factory implements Factory<SyriraServicePresenter> {
    private final Provider<DataManager> dataManagerProvider;

    public SyriraServicePresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public SyriraServicePresenter get() {
        return newInstance(dataManagerProvider.get());
    }

    public static SyriraServicePresenter_Factory create(Provider<DataManager> dataManagerProvider) {
        return new SyriraServicePresenter_Factory(dataManagerProvider);
    }

    public static SyriraServicePresenter newInstance(DataManager dataManager) {
        return new SyriraServicePresenter(dataManager);
    }
}
