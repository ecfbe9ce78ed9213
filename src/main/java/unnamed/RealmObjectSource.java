/*
 * Turns one ProductAssistant Realm object into a stream of change events. On subscribe it opens a
 * Realm for the given configuration, acquires a reference to the object and adds a listener. The
 * listener forwards each change while the emitter is not disposed. Disposal removes the listener,
 * closes the Realm and releases the reference.
 */
package unnamed;

public class RealmObjectSource implements OnSubscribe<ChangeEvent<ProductAssistant>> {

  public final RealmObservables repositoryProvider;
  public final RealmConfig query;
  public final ProductAssistant realmObject;

  public RealmObjectSource(RealmObservables repositoryProvider, RealmConfig query, ProductAssistant realmObject) {
    this.repositoryProvider = repositoryProvider;
    this.query        = query;
    this.realmObject  = realmObject;
  }

  @Override
  public void subscribe(final ValueEmitter<ChangeEvent<ProductAssistant>> emitter) throws Exception {
    // A Realm is opened per subscription and closed only in the disposal action, so each
    // subscriber holds its own instance until it disposes.
    final DefaultRealm realm = DefaultRealm.getInstance(query);
    repositoryProvider.objectRefs.get().acquire(realmObject);

    final ObjectChangeListener listener = new ObjectChangeListener() {
      @Override
      public void onChange(RealmEntity element, ChangeSet changeSet) {
        ProductAssistant changed = (ProductAssistant) element;
        if (!((CreatedObservable.EmitterImpl) emitter).isDisposed()) {
          ((CreatedObservable.EmitterImpl) emitter).onNext(new ChangeEvent<>(changed, changeSet));
        }
      }
    };

    // The listener is added before the disposable is set, so disposal always has a listener to
    // remove.
    realmObject.addChangeListener(listener);

    DisposableHandle disposable = Preconditions
        .fromRunnable(new Runnable() {
          @Override
          public void run() {
            realmObject.removeChangeListener(listener);
            realm.close();
            repositoryProvider.objectRefs.get().release(realmObject);
          }
        });

    ((CreatedObservable.EmitterImpl) emitter).setDisposable(disposable);

    ((CreatedObservable.EmitterImpl) emitter).onNext(new ChangeEvent<>(realmObject, null));
  }

}
