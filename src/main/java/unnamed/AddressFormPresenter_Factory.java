package unnamed;

import com.syrira.apps.data.DataManager;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory of {@link AddressFormPresenter}: each get() builds a new one on the data manager.
 */
public final class AddressFormPresenter_Factory implements Factory<AddressFormPresenter> {
    private final Provider<DataManager> dataManagerProvider;

    public AddressFormPresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public AddressFormPresenter get() {
        return newInstance(dataManagerProvider.get());
    }

    public static AddressFormPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
        return new AddressFormPresenter_Factory(dataManagerProvider);
    }

    public static AddressFormPresenter newInstance(DataManager dataManager) {
        return new AddressFormPresenter(dataManager);
    }
}
