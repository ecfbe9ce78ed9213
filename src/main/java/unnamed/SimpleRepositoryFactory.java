package unnamed;

import com.syrira.apps.data.DataManager;

public final class SimpleRepositoryFactory implements Provider {

    public final Provider<DataManager> dataManagerProvider;

    public SimpleRepositoryFactory(Provider<DataManager> provider) {
        dataManagerProvider = provider;
    }

    @Override
    public Object get() {
        // Returns a new SimpleRepository on each call, after getting a DataManager from the
        // provider.
        DataManager dataManager = dataManagerProvider.get();
        return new SimpleRepository();
    }
}
