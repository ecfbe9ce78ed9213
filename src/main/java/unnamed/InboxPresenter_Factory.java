package unnamed;

import com.syrira.apps.data.DataManager;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory of {@link InboxPresenter}: each get() builds a new one on the data manager.
 */
public final class InboxPresenter_Factory implements Factory<InboxPresenter> {
    private final Provider<DataManager> dataManagerProvider;

    public InboxPresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public InboxPresenter get() {
        return newInstance(dataManagerProvider.get());
    }

    public static InboxPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
        return new InboxPresenter_Factory(dataManagerProvider);
    }

    public static InboxPresenter newInstance(DataManager dataManager) {
        return new InboxPresenter(dataManager);
    }
}
