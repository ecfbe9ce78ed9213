/*
 * A Dagger factory for TransactionsRepository. create wraps a DataManager provider, and
 * newInstance builds the repository with no arguments.
 */
package unnamed;

import com.syrira.apps.data.DataManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SimpleRepositoryFactory implements Factory<TransactionsRepository> {

    public final Provider<DataManager> dataManagerProvider;

    public SimpleRepositoryFactory(Provider<DataManager> provider) {
        dataManagerProvider = provider;
    }

    @Override
    public TransactionsRepository get() {
        // Returns a new TransactionsRepository on each call, after getting a DataManager from the
        // provider.
        DataManager dataManager = dataManagerProvider.get();
        return newInstance();
    }

    /**
     * create only stores the provider; nothing is fetched until get is called.
     */
    public static SimpleRepositoryFactory create(Provider<DataManager> provider) {
        return new SimpleRepositoryFactory(provider);
    }

    public static TransactionsRepository newInstance() {
        return new TransactionsRepository();
    }
}
