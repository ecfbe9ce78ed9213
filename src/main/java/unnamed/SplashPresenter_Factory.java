package unnamed;

import dagger.internal.Factory;

/**
 * Dagger factory entry of {@link SplashPresenter}. That presenter is a view model built by its activity
 * with the activity and its binding, which this component does not have, so get() refuses.
 */
public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
    @Override
    public SplashPresenter get() {
        throw new UnsupportedOperationException("SplashPresenter is created by its activity with its binding");
    }

    public static SplashPresenter_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static final class InstanceHolder {
        public static final SplashPresenter_Factory INSTANCE = new SplashPresenter_Factory();
    }
}
