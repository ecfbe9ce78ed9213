package unnamed;

import com.syrira.apps.data.DataManager;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory of {@link LoginPresenter}: each get() builds a new one on the data manager.
 */
public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
    private final Provider<DataManager> dataManagerProvider;

    public LoginPresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public LoginPresenter get() {
        return newInstance(dataManagerProvider.get());
    }

    public static LoginPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
        return new LoginPresenter_Factory(dataManagerProvider);
    }

    public static LoginPresenter newInstance(DataManager dataManager) {
        return new LoginPresenter(dataManager);
    }
}
