package unnamed;

import com.syrira.apps.data.DataManager;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory of {@link VoucherPresenter}: each get() builds a new one on the data manager.
 */
public final class VoucherPresenter_Factory implements Factory<VoucherPresenter> {
    private final Provider<DataManager> dataManagerProvider;

    public VoucherPresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public VoucherPresenter get() {
        return newInstance(dataManagerProvider.get());
    }

    public static VoucherPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
        return new VoucherPresenter_Factory(dataManagerProvider);
    }

    public static VoucherPresenter newInstance(DataManager dataManager) {
        return new VoucherPresenter(dataManager);
    }
}
