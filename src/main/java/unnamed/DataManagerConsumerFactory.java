package unnamed;

import com.syrira.apps.data.DataManager;

/**
 * Each get() builds a new DataManagerConsumer, asking the wrapped provider for a DataManager every
 * time.
 */
public final class DataManagerConsumerFactory implements Provider {

    public final Provider<DataManager> dataManagerProvider;

    public DataManagerConsumerFactory(Provider<DataManager> provider) {
        dataManagerProvider = provider;
    }

    @Override
    public Object get() {
        DataManager dataManager = dataManagerProvider.get();
        return new DataManagerConsumer(dataManager);
    }
}
