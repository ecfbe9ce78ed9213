package unnamed;

import com.syrira.apps.data.DataManager;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory of {@link AuthPresenter}: each get() builds a new one on the data manager.
 */
public final class AuthPresenter_Factory implements Factory<AuthPresenter> {
    private final Provider<DataManager> dataManagerProvider;

    public AuthPresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public AuthPresenter get() {
        return newInstance(dataManagerProvider.get());
    }

    public static AuthPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
        return new AuthPresenter_Factory(dataManagerProvider);
    }

    public static AuthPresenter newInstance(DataManager dataManager) {
        return new AuthPresenter(dataManager);
    }
}
