package unnamed;

import com.syrira.apps.data.DataManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LoadingPresenterFactory implements Factory<LoadingPresenter> {

    public final Provider<DataManager> presenterSource;

    public LoadingPresenterFactory(Provider<DataManager> presenterSource) {
        this.presenterSource = presenterSource;
    }

    /**
     * Each call builds a new LoadingPresenter.
     */
    @Override
    public LoadingPresenter get() {
        DataManager presenterSource = this.presenterSource.get();
        return newInstance();
    }

    public static LoadingPresenterFactory create(Provider<DataManager> presenterSource) {
        return new LoadingPresenterFactory(presenterSource);
    }

    public static LoadingPresenter newInstance() {
        return new LoadingPresenter();
    }
}
