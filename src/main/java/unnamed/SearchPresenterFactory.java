/*
 * A Dagger factory that builds a SearchPresenter. get() first asks the DataManager provider for an
 * instance and then builds the presenter through newInstance.
 */
package unnamed;

import com.syrira.apps.data.DataManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SearchPresenterFactory implements Factory<SearchPresenter> {

    public final Provider<DataManager> dataManagerProvider;

    public SearchPresenterFactory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public SearchPresenter get() {
        DataManager dataManager = this.dataManagerProvider.get();
        return newInstance();
    }

    public static SearchPresenterFactory create(Provider<DataManager> dataManagerProvider) {
        return new SearchPresenterFactory(dataManagerProvider);
    }

    /**
     * Takes no arguments, so each call returns a separate presenter built by the no-argument
     * constructor.
     */
    public static SearchPresenter newInstance() {
        return new SearchPresenter();
    }

}
