package unnamed;

import dagger.internal.Factory;

/**
 * Dagger factory of {@link O2ORetrievalPresenter}, which has no dependencies: one shared factory, a new
 * instance on each get().
 */
public final class O2ORetrievalPresenter_Factory implements Factory<O2ORetrievalPresenter> {
    @Override
    public O2ORetrievalPresenter get() {
        return newInstance();
    }

    public static O2ORetrievalPresenter_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static O2ORetrievalPresenter newInstance() {
        return new O2ORetrievalPresenter();
    }

    public static final class InstanceHolder {
        public static final O2ORetrievalPresenter_Factory INSTANCE = new O2ORetrievalPresenter_Factory();
    }
}
