/*
 * Turns the change notifications of one tracked model into an emitter stream. subscribe opens a
 * database instance, acquires a reference on the key and registers a listener that forwards each
 * change as a ChangeResult. It then installs a cancellation that undoes these steps in reverse
 * order.
 */
package unnamed;

public class ChangeListenerSubscriber implements SubscribeAction {
    public final StoreHolder storeProvider;
    public final QueryFactory queryFactory;
    public final TrackedModel key;

    public ChangeListenerSubscriber(StoreHolder storeProvider, QueryFactory queryFactory, TrackedModel key) {
        this.storeProvider = storeProvider;
        this.queryFactory = queryFactory;
        this.key = key;
    }

    @Override
    public void subscribe(ValueEmitter emitter) throws Exception {
        final RealmDatabase realm = RealmDatabase.getInstance(this.queryFactory);
        this.storeProvider.references.get().acquire(this.key);
        final ModelChangeListener listener = (realmModel, changeSet) -> {
            // Changes that arrive after the emitter closes are dropped.
            if (!((CreateSource.SourceEmitter) emitter).isClosed()) {
                ((CreateSource.SourceEmitter) emitter).emit(new ChangeResult<>(realmModel, changeSet));
            }
        };
        RealmBaseObject.addChangeListener(this.key, listener);
        ((CreateSource.SourceEmitter) emitter).setCancellation(CleanupHandles.fromRunnable(() -> {
            RealmBaseObject.removeChangeListener(this.key, listener);
            realm.close();
            this.storeProvider.references.get().release(this.key);
        }));
        ((CreateSource.SourceEmitter) emitter).emit(new ChangeResult<>(this.key, null));
    }
}
