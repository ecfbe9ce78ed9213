package unnamed;

import com.syrira.apps.data.DataManager;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory of {@link CartPresenter}: each get() builds a new one on the data manager.
 */
public final class CartPresenter_Factory implements Factory<CartPresenter> {
    private final Provider<DataManager> dataManagerProvider;

    public CartPresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public CartPresenter get() {
        return newInstance(dataManagerProvider.get());
    }

    public static CartPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
        return new CartPresenter_Factory(dataManagerProvider);
    }

    public static CartPresenter newInstance(DataManager dataManager) {
        return new CartPresenter(dataManager);
    }
}
