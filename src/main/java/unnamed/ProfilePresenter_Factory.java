package unnamed;

import com.syrira.apps.data.DataManager;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory of {@link ProfilePresenter}: each get() builds a new one on the data manager.
 */
public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
    private final Provider<DataManager> dataManagerProvider;

    public ProfilePresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public ProfilePresenter get() {
        return newInstance(dataManagerProvider.get());
    }

    public static ProfilePresenter_Factory create(Provider<DataManager> dataManagerProvider) {
        return new ProfilePresenter_Factory(dataManagerProvider);
    }

    public static ProfilePresenter newInstance(DataManager dataManager) {
        return new ProfilePresenter(dataManager);
    }
}
