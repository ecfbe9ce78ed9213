package unnamed;

import com.syrira.apps.data.DataManager;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory of {@link ForgotPasswordPresenter}: each get() builds a new one. The presenter takes no
 * constructor arguments; the data manager is still resolved, as the component declares it.
 */
public final class ForgotPasswordPresenter_Factory implements Factory<ForgotPasswordPresenter> {
    private final Provider<DataManager> dataManagerProvider;

    public ForgotPasswordPresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public ForgotPasswordPresenter get() {
        dataManagerProvider.get();
        return newInstance();
    }

    public static ForgotPasswordPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
        return new ForgotPasswordPresenter_Factory(dataManagerProvider);
    }

    public static ForgotPasswordPresenter newInstance() {
        return new ForgotPasswordPresenter();
    }
}
