// Stand-in for Realm (io.realm.Realm, as the cart helper uses it; Realm's native core does not load
// on the JVM): part of the in-memory store, under the name the app's renamed code gives it.
package unnamed;

/**
 * A Realm instance as the cart helper (RealmHelper) uses it: the same database as RealmDatabase,
 * with transactions whose body receives a RealmDb.
 */
public class RealmDb extends RealmDatabase {

    public RealmDb(RealmConfig configuration) {
        super(configuration);
    }

    public static RealmDb getInstance(RealmConfiguration configuration) {
        return RealmDatabase.getInstance(configuration);
    }

    /**
     * A transaction body on a RealmDb. It is also a RealmDatabase.Callbacks, so a lambda given to
     * executeTransaction on a RealmDb is taken as this (more specific) type.
     */
    public interface Transaction extends RealmDatabase.Callbacks {
        void execute(RealmDb realmDb);

        @Override
        default void execute(RealmDatabase realm) {
            execute((RealmDb) realm);
        }

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    static RealmDatabase.Callbacks wrap(final Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        return realm -> transaction.execute((RealmDb) realm);
    }

    public void executeTransaction(Transaction transaction) {
        executeTransaction(wrap(transaction));
    }

    public CancellableTask executeTransactionAsync(Transaction transaction, final Transaction.OnSuccess onSuccess,
                                                   final Transaction.OnError onError) {
        return executeTransactionAsync(wrap(transaction),
                onSuccess == null ? null : onSuccess::onSuccess,
                onError == null ? null : onError::onError);
    }
}
