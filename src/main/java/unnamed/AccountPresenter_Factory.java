package unnamed;

import com.syrira.apps.data.DataManager;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory of {@link AccountPresenter}: each get() builds a new one on the data manager.
 */
public final class AccountPresenter_Factory implements Factory<AccountPresenter> {
    private final Provider<DataManager> dataManagerProvider;

    public AccountPresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public AccountPresenter get() {
        return newInstance(dataManagerProvider.get());
    }

    public static AccountPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
        return new AccountPresenter_Factory(dataManagerProvider);
    }

    public static AccountPresenter newInstance(DataManager dataManager) {
        return new AccountPresenter(dataManager);
    }
}
