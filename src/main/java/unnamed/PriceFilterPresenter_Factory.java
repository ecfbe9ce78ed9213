package unnamed;

import com.syrira.apps.data.DataManager;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory of {@link PriceFilterPresenter}: each get() builds a new one on the data manager.
 */
public final class PriceFilterPresenter_Factory implements Factory<PriceFilterPresenter> {
    private final Provider<DataManager> dataManagerProvider;

    public PriceFilterPresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public PriceFilterPresenter get() {
        return newInstance(dataManagerProvider.get());
    }

    public static PriceFilterPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
        return new PriceFilterPresenter_Factory(dataManagerProvider);
    }

    public static PriceFilterPresenter newInstance(DataManager dataManager) {
        return new PriceFilterPresenter(dataManager);
    }
}
