package unnamed;

import com.syrira.apps.data.DataManager;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory of {@link BannerPresenter}: each get() builds a new one on the data manager.
 */
public final class BannerPresenter_Factory implements Factory<BannerPresenter> {
    private final Provider<DataManager> dataManagerProvider;

    public BannerPresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public BannerPresenter get() {
        return newInstance(dataManagerProvider.get());
    }

    public static BannerPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
        return new BannerPresenter_Factory(dataManagerProvider);
    }

    public static BannerPresenter newInstance(DataManager dataManager) {
        return new BannerPresenter(dataManager);
    }
}
