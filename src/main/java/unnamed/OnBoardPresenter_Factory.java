package unnamed;

import dagger.internal.Factory;

/**
 * Dagger factory of {@link OnBoardPresenter}, which has no dependencies: one shared factory, a
 * new presenter for each page.
 */
public final class OnBoardPresenter_Factory implements Factory<OnBoardPresenter> {
    @Override
    public OnBoardPresenter get() {
        return newInstance();
    }

    public static OnBoardPresenter_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static OnBoardPresenter newInstance() {
        return new OnBoardPresenter();
    }

    public static final class InstanceHolder {
        public static final OnBoardPresenter_Factory INSTANCE = new OnBoardPresenter_Factory();
    }
}
