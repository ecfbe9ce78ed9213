package unnamed;

import com.syrira.apps.data.DataManager;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory of {@link EditProfilePresenter}: each get() builds a new one on the data manager.
 */
public final class EditProfilePresenter_Factory implements Factory<EditProfilePresenter> {
    private final Provider<DataManager> dataManagerProvider;

    public EditProfilePresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public EditProfilePresenter get() {
        return newInstance(dataManagerProvider.get());
    }

    public static EditProfilePresenter_Factory create(Provider<DataManager> dataManagerProvider) {
        return new EditProfilePresenter_Factory(dataManagerProvider);
    }

    public static EditProfilePresenter newInstance(DataManager dataManager) {
        return new EditProfilePresenter(dataManager);
    }
}
