/*
 * A Dagger factory that builds AccountAddressPresenter objects. create wraps a DataManager
 * provider, and newInstance builds a presenter from a DataManager the caller already holds.
 */
package unnamed;

import com.syrira.apps.data.DataManager;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Each get() builds a new AccountAddressPresenter, asking the wrapped provider for a DataManager every
 * time.
 */
public final class DataManagerConsumerFactory implements Factory<AccountAddressPresenter> {

    public final Provider<DataManager> dataManagerProvider;

    public DataManagerConsumerFactory(Provider<DataManager> provider) {
        dataManagerProvider = provider;
    }

    @Override
    public AccountAddressPresenter get() {
        DataManager dataManager = dataManagerProvider.get();
        return newInstance(dataManager);
    }

    public static DataManagerConsumerFactory create(Provider<DataManager> provider) {
        return new DataManagerConsumerFactory(provider);
    }

    /**
     * Bypasses the provider, so the caller decides which DataManager the presenter gets.
     */
    public static AccountAddressPresenter newInstance(DataManager dataManager) {
        return new AccountAddressPresenter(dataManager);
    }
}
