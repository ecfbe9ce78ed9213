package unnamed;

import com.syrira.apps.data.DataManager;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory entry of {@link CheckoutPresenter}. That presenter is a view model built by its activity
 * with the activity and its binding, which this component does not have, so get() refuses.
 */
public final class CheckoutPresenter_Factory implements Factory<CheckoutPresenter> {
    private final Provider<DataManager> dataManagerProvider;

    public CheckoutPresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public CheckoutPresenter get() {
        throw new UnsupportedOperationException("CheckoutPresenter is created by its activity with its binding");
    }

    public static CheckoutPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
        return new CheckoutPresenter_Factory(dataManagerProvider);
    }
}
