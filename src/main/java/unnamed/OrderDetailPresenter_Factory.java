package unnamed;

import com.syrira.apps.data.DataManager;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory of {@link OrderHistoryDetailPresenter}: each get() builds a new one. The presenter takes no
 * constructor arguments; the data manager is still resolved, as the component declares it.
 */
public final class OrderDetailPresenter_Factory implements Factory<OrderHistoryDetailPresenter> {
    private final Provider<DataManager> dataManagerProvider;

    public OrderDetailPresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public OrderHistoryDetailPresenter get() {
        dataManagerProvider.get();
        return newInstance();
    }

    public static OrderDetailPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
        return new OrderDetailPresenter_Factory(dataManagerProvider);
    }

    public static OrderHistoryDetailPresenter newInstance() {
        return new OrderHistoryDetailPresenter();
    }
}
