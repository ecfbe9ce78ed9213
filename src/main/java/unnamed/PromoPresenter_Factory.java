package unnamed;

import com.syrira.apps.data.DataManager;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory of {@link PromoPresenter}: each get() builds a new one on the data manager.
 */
public final class PromoPresenter_Factory implements Factory<PromoPresenter> {
    private final Provider<DataManager> dataManagerProvider;

    public PromoPresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public PromoPresenter get() {
        return newInstance(dataManagerProvider.get());
    }

    public static PromoPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
        return new PromoPresenter_Factory(dataManagerProvider);
    }

    public static PromoPresenter newInstance(DataManager dataManager) {
        return new PromoPresenter(dataManager);
    }
}
