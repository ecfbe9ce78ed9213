package unnamed;

import com.syrira.apps.data.DataManager;

public final class StandaloneRepositoryFactory implements InstanceProvider {
    public final InstanceProvider<DataManager> dataManagerProvider;

    public StandaloneRepositoryFactory(InstanceProvider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public Object get() {
        // The provider is still queried, but the repository is built without its result.
        DataManager dataManager = (DataManager) this.dataManagerProvider.get();
        return new StandaloneRepository();
    }
}
