package unnamed;

import com.syrira.apps.data.DataManager;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory of {@link OrderHistoryPresenter}: each get() builds a new one on the data manager.
 */
public final class OrderHistoryPresenter_Factory implements Factory<OrderHistoryPresenter> {
    private final Provider<DataManager> dataManagerProvider;

    public OrderHistoryPresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public OrderHistoryPresenter get() {
        return newInstance(dataManagerProvider.get());
    }

    public static OrderHistoryPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
        return new OrderHistoryPresenter_Factory(dataManagerProvider);
    }

    public static OrderHistoryPresenter newInstance(DataManager dataManager) {
        return new OrderHistoryPresenter(dataManager);
    }
}
