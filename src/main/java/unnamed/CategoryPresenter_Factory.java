package unnamed;

import com.syrira.apps.data.DataManager;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory of {@link CategoryPresenter}: each get() builds a new one on the data manager.
 */
public final class CategoryPresenter_Factory implements Factory<CategoryPresenter> {
    private final Provider<DataManager> dataManagerProvider;

    public CategoryPresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public CategoryPresenter get() {
        return newInstance(dataManagerProvider.get());
    }

    public static CategoryPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
        return new CategoryPresenter_Factory(dataManagerProvider);
    }

    public static CategoryPresenter newInstance(DataManager dataManager) {
        return new CategoryPresenter(dataManager);
    }
}
