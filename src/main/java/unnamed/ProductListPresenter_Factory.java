package unnamed;

import com.syrira.apps.data.DataManager;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory of {@link ProductListPresenter}: each get() builds a new one on the data manager.
 */
public final class ProductListPresenter_Factory implements Factory<ProductListPresenter> {
    private final Provider<DataManager> dataManagerProvider;

    public ProductListPresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public ProductListPresenter get() {
        return newInstance(dataManagerProvider.get());
    }

    public static ProductListPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
        return new ProductListPresenter_Factory(dataManagerProvider);
    }

    public static ProductListPresenter newInstance(DataManager dataManager) {
        return new ProductListPresenter(dataManager);
    }
}
