package unnamed;

import com.syrira.apps.data.DataManager;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory of {@link DeliveryPresenter}: each get() builds a new one on the data manager.
 */
public final class DeliveryPresenter_Factory implements Factory<DeliveryPresenter> {
    private final Provider<DataManager> dataManagerProvider;

    public DeliveryPresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public DeliveryPresenter get() {
        return newInstance(dataManagerProvider.get());
    }

    public static DeliveryPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
        return new DeliveryPresenter_Factory(dataManagerProvider);
    }

    public static DeliveryPresenter newInstance(DataManager dataManager) {
        return new DeliveryPresenter(dataManager);
    }
}
