package unnamed;

import com.syrira.apps.data.DataManager;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory of {@link ResetPasswordPresenter}: each get() builds a new one on the data manager.
 */
public final class ResetPasswordPresenter_Factory implements Factory<ResetPasswordPresenter> {
    private final Provider<DataManager> dataManagerProvider;

    public ResetPasswordPresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public ResetPasswordPresenter get() {
        return newInstance(dataManagerProvider.get());
    }

    public static ResetPasswordPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
        return new ResetPasswordPresenter_Factory(dataManagerProvider);
    }

    public static ResetPasswordPresenter newInstance(DataManager dataManager) {
        return new ResetPasswordPresenter(dataManager);
    }
}
