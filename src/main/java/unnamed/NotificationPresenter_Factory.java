package unnamed;

import com.syrira.apps.data.DataManager;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory of {@link NotificationPresenter}: each get() builds a new one on the data manager.
 */
public final class NotificationPresenter_Factory implements Factory<NotificationPresenter> {
    private final Provider<DataManager> dataManagerProvider;

    public NotificationPresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public NotificationPresenter get() {
        return newInstance(dataManagerProvider.get());
    }

    public static NotificationPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
        return new NotificationPresenter_Factory(dataManagerProvider);
    }

    public static NotificationPresenter newInstance(DataManager dataManager) {
        return new NotificationPresenter(dataManager);
    }
}
