package unnamed;

import com.syrira.apps.data.DataManager;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory of {@link AddressListPresenter}: each get() builds a new one on the data manager.
 */
public final class AddressListPresenter_Factory implements Factory<AddressListPresenter> {
    private final Provider<DataManager> dataManagerProvider;

    public AddressListPresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public AddressListPresenter get() {
        return newInstance(dataManagerProvider.get());
    }

    public static AddressListPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
        return new AddressListPresenter_Factory(dataManagerProvider);
    }

    public static AddressListPresenter newInstance(DataManager dataManager) {
        return new AddressListPresenter(dataManager);
    }
}
