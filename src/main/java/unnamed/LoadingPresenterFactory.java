package unnamed;

import com.syrira.apps.data.DataManager;

public final class LoadingPresenterFactory implements Provider {

    public final Provider<DataManager> presenterSource;

    public LoadingPresenterFactory(Provider<DataManager> presenterSource) {
        this.presenterSource = presenterSource;
    }

    /**
     * Each call builds a new LoadingPresenter.
     */
    @Override
    public Object get() {
        DataManager presenterSource = this.presenterSource.get();
        return new LoadingPresenter();
    }
}
