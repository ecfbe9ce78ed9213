package unnamed;

import com.syrira.apps.data.DataManager;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory of {@link ShoppingListDetailPresenter}: each get() builds a new one on the data manager.
 */
public final class ShoppingListDetailPresenter_Factory implements Factory<ShoppingListDetailPresenter> {
    private final Provider<DataManager> dataManagerProvider;

    public ShoppingListDetailPresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public ShoppingListDetailPresenter get() {
        return newInstance(dataManagerProvider.get());
    }

    public static ShoppingListDetailPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
        return new ShoppingListDetailPresenter_Factory(dataManagerProvider);
    }

    public static ShoppingListDetailPresenter newInstance(DataManager dataManager) {
        return new ShoppingListDetailPresenter(dataManager);
    }
}
