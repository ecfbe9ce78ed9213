package unnamed;

import com.syrira.apps.data.DataManager;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory of {@link RegisterPresenter}: each get() builds a new one on the data manager.
 */
public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
    private final Provider<DataManager> dataManagerProvider;

    public RegisterPresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public RegisterPresenter get() {
        return newInstance(dataManagerProvider.get());
    }

    public static RegisterPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
        return new RegisterPresenter_Factory(dataManagerProvider);
    }

    public static RegisterPresenter newInstance(DataManager dataManager) {
        return new RegisterPresenter(dataManager);
    }
}
