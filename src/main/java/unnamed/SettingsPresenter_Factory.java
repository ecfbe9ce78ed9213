package unnamed;

import com.syrira.apps.data.DataManager;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory of {@link SettingsPresenter}: each get() builds a new one on the data manager.
 */
public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
    private final Provider<DataManager> dataManagerProvider;

    public SettingsPresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public SettingsPresenter get() {
        return newInstance(dataManagerProvider.get());
    }

    public static SettingsPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
        return new SettingsPresenter_Factory(dataManagerProvider);
    }

    public static SettingsPresenter newInstance(DataManager dataManager) {
        return new SettingsPresenter(dataManager);
    }
}
