/*
 * Dagger factory that produces LoadingPresenter instances. get() first obtains a DataManager from
 * its provider, and the presenter is built with no arguments.
 */
package unnamed;

import com.syrira.apps.data.DataManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LoadingPresenterFactory implements Factory<LoadingPresenter> {

    public final Provider<DataManager> dataManagerProvider;

    public LoadingPresenterFactory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public LoadingPresenter get() {
        DataManager dataManager = this.dataManagerProvider.get();
        return newInstance();
    }

    public static LoadingPresenterFactory create(Provider<DataManager> dataManagerProvider) {
        return new LoadingPresenterFactory(dataManagerProvider);
    }

    /**
     * Builds a fresh presenter on each call, and no instance is cached.
     */
    public static LoadingPresenter newInstance() {
        return new LoadingPresenter();
    }
}
