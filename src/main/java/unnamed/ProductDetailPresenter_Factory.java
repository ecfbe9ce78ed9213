package unnamed;

import com.syrira.apps.data.DataManager;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory of {@link ProductDetailPresenter}: each get() builds a new one on the data manager.
 */
public final class ProductDetailPresenter_Factory implements Factory<ProductDetailPresenter> {
    private final Provider<DataManager> dataManagerProvider;

    public ProductDetailPresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public ProductDetailPresenter get() {
        return newInstance(dataManagerProvider.get());
    }

    public static ProductDetailPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
        return new ProductDetailPresenter_Factory(dataManagerProvider);
    }

    public static ProductDetailPresenter newInstance(DataManager dataManager) {
        return new ProductDetailPresenter(dataManager);
    }
}
