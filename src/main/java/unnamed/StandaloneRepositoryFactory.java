/*
 * Dagger factory that returns a new SearchListPresenter on each get call. The presenter takes no
 * constructor arguments, even though the factory is created with a DataManager provider.
 */
package unnamed;

import com.syrira.apps.data.DataManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class StandaloneRepositoryFactory implements Factory<SearchListPresenter> {
    public final Provider<DataManager> dataManagerProvider;

    public StandaloneRepositoryFactory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public SearchListPresenter get() {
        // The provider is still queried, but the presenter is built without its result.
        DataManager dataManager = this.dataManagerProvider.get();
        return newInstance();
    }

    public static StandaloneRepositoryFactory create(Provider<DataManager> dataManagerProvider) {
        return new StandaloneRepositoryFactory(dataManagerProvider);
    }

    /**
     * Builds the presenter with no dependency, so it can be called without a factory instance.
     */
    public static SearchListPresenter newInstance() {
        return new SearchListPresenter();
    }
}
