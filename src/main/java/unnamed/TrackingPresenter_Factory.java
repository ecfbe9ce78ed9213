package unnamed;

import com.syrira.apps.data.DataManager;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory of {@link TrackingPresenter}: each get() builds a new one on the data manager.
 */
public final class TrackingPresenter_Factory implements Factory<TrackingPresenter> {
    private final Provider<DataManager> dataManagerProvider;

    public TrackingPresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public TrackingPresenter get() {
        return newInstance(dataManagerProvider.get());
    }

    public static TrackingPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
        return new TrackingPresenter_Factory(dataManagerProvider);
    }

    public static TrackingPresenter newInstance(DataManager dataManager) {
        return new TrackingPresenter(dataManager);
    }
}
