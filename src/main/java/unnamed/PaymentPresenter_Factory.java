package unnamed;

import com.syrira.apps.data.DataManager;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory of {@link PaymentPresenter}: each get() builds a new one on the data manager.
 */
public final class PaymentPresenter_Factory implements Factory<PaymentPresenter> {
    private final Provider<DataManager> dataManagerProvider;

    public PaymentPresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public PaymentPresenter get() {
        return newInstance(dataManagerProvider.get());
    }

    public static PaymentPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
        return new PaymentPresenter_Factory(dataManagerProvider);
    }

    public static PaymentPresenter newInstance(DataManager dataManager) {
        return new PaymentPresenter(dataManager);
    }
}
