package unnamed;

import com.syrira.apps.data.DataManager;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory of {@link WishlistPresenter}: each get() builds a new one on the data manager.
 */
public final class WishlistPresenter_Factory implements Factory<WishlistPresenter> {
    private final Provider<DataManager> dataManagerProvider;

    public WishlistPresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public WishlistPresenter get() {
        return newInstance(dataManagerProvider.get());
    }

    public static WishlistPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
        return new WishlistPresenter_Factory(dataManagerProvider);
    }

    public static WishlistPresenter newInstance(DataManager dataManager) {
        return new WishlistPresenter(dataManager);
    }
}
