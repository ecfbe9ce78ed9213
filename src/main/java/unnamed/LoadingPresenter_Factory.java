package unnamed;

import com.syrira.apps.data.DataManager;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory of {@link LoadingPresenter}: each get() builds a new one. The presenter takes no
 * constructor arguments; the data manager is still resolved, as the component declares it.
 */
public final class LoadingPresenter_Factory implements Factory<LoadingPresenter> {
    private final Provider<DataManager> dataManagerProvider;

    public LoadingPresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public LoadingPresenter get() {
        dataManagerProvider.get();
        return newInstance();
    }

    public static LoadingPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
        return new LoadingPresenter_Factory(dataManagerProvider);
    }

    public static LoadingPresenter newInstance() {
        return new LoadingPresenter();
    }
}
