package unnamed;

import com.syrira.apps.data.DataManager;

public final class SearchPresenterFactory implements Provider {

    public final Provider<DataManager> dataManagerProvider;

    public SearchPresenterFactory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    /**
     * Each call returns a new SearchPresenter, so instances are never shared.
     */
    @Override
    public Object get() {
        DataManager dataManager = this.dataManagerProvider.get();
        return new SearchPresenter();
    }

}
