package unnamed;

import com.syrira.apps.data.DataManager;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory of {@link ShoppingListPresenter}: each get() builds a new one on the data manager.
 */
public final class ShoppingListPresenter_Factory implements Factory<ShoppingListPresenter> {
    private final Provider<DataManager> dataManagerProvider;

    public ShoppingListPresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public ShoppingListPresenter get() {
        return newInstance(dataManagerProvider.get());
    }

    public static ShoppingListPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
        return new ShoppingListPresenter_Factory(dataManagerProvider);
    }

    public static ShoppingListPresenter newInstance(DataManager dataManager) {
        return new ShoppingListPresenter(dataManager);
    }
}
