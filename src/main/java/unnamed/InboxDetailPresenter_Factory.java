package unnamed;

import com.syrira.apps.data.DataManager;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory of {@link InboxDetailPresenter}: each get() builds a new one on the data manager.
 */
public final class InboxDetailPresenter_Factory implements Factory<InboxDetailPresenter> {
    private final Provider<DataManager> dataManagerProvider;

    public InboxDetailPresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public InboxDetailPresenter get() {
        return newInstance(dataManagerProvider.get());
    }

    public static InboxDetailPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
        return new InboxDetailPresenter_Factory(dataManagerProvider);
    }

    public static InboxDetailPresenter newInstance(DataManager dataManager) {
        return new InboxDetailPresenter(dataManager);
    }
}
