package unnamed;

import com.syrira.apps.data.DataManager;

/**
 * Builds a new repository from a fresh provider result on every get call.
 */
public final class DataManagerRepositoryFactory implements InstanceProvider {
    public final InstanceProvider<DataManager> dataManagerProvider;

    public DataManagerRepositoryFactory(InstanceProvider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public Object get() {
        DataManager dataManager = (DataManager) this.dataManagerProvider.get();
        return new DataManagerRepository(dataManager);
    }
}
