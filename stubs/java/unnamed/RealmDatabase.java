// Stand-in for Realm (io.realm.Realm; Realm's native core does not load on the JVM): part of the
// in-memory store, under the name the app's renamed code gives it.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.internal.Table;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The app's Realm database (Realm's Realm): the default configuration, objects made inside write
 * transactions, and synchronous and asynchronous transactions. The data lives in memory, shared by
 * every instance opened on the same configuration path.
 */
public class RealmDatabase extends BaseRealm {
    private static final Object LOCK = new Object();
    private static RealmConfig defaultConfiguration;
    static final ExecutorService ASYNC = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "realm-async-transactions");
        t.setDaemon(true);
        return t;
    });

    public RealmDatabase(RealmConfig configuration) {
        super(configuration);
    }

    /** Must run once before the database is used. */
    public static void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        synchronized (LOCK) {
            applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            if (defaultConfiguration == null) {
                defaultConfiguration = new RealmConfig.Builder().build();
            }
        }
    }

    public static void setDefaultConfiguration(RealmConfig configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        synchronized (LOCK) {
            defaultConfiguration = configuration;
        }
    }

    public static RealmConfig getDefaultConfiguration() {
        synchronized (LOCK) {
            return defaultConfiguration;
        }
    }

    public static RealmDb getDefaultInstance() {
        RealmConfig configuration = getDefaultConfiguration();
        if (configuration == null) {
            if (applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
            }
            throw new IllegalStateException("Set default configuration by using `Realm.setDefaultConfiguration(RealmConfiguration)`.");
        }
        return new RealmDb(configuration);
    }

    public static RealmDb getInstance() {
        return getDefaultInstance();
    }

    public static RealmDb getInstance(RealmConfig configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return new RealmDb(configuration);
    }

    /** Fails when this instance was already closed, before any work is done on it. */
    public void ensureOpen() {
        checkIfValid();
    }

    // ---- objects ---------------------------------------------------------------------------

    /** Makes a new object of {@code clazz} and stores it; needs a write transaction. */
    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkIfValid();
        checkIfInTransaction();
        Table table = schema.getTable(clazz);
        E object = configuration.schemaMediator.createEmpty(clazz);
        if (object instanceof RealmBaseObject) {
            ((RealmBaseObject) object).managedTable = table;
        }
        table.addRow(object);
        return object;
    }

    /** Deletes every object of {@code clazz}; needs a write transaction. */
    public void delete(Class<? extends RealmModel> clazz) {
        checkIfValid();
        checkIfInTransaction();
        schema.getTable(clazz).clear();
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    // ---- transactions ----------------------------------------------------------------------

    public interface Callbacks {
        void execute(RealmDatabase realm);

        interface SuccessCallback {
            void onSuccess();
        }

        interface ErrorCallback {
            void onError(Throwable error);
        }
    }

    public interface Transaction extends Callbacks {
    }

    public static class WriteTask {
        public interface SuccessListener extends Callbacks.SuccessCallback {
        }

        public interface ErrorListener extends Callbacks.ErrorCallback {
        }
    }

    /** Runs {@code transaction} in a write transaction; it is cancelled if the body throws. */
    public void executeTransaction(Callbacks transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    /**
     * Runs {@code transaction} on a background thread with its own instance, then reports success
     * or the error on this thread's Looper (directly when this thread has none).
     */
    public CancellableTask executeTransactionAsync(final Callbacks transaction,
                                                   final Callbacks.SuccessCallback onSuccess,
                                                   final Callbacks.ErrorCallback onError) {
        checkIfValid();
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        final RealmConfig config = configuration;
        final Looper looper = Looper.myLooper();
        final Handler handler = looper != null ? new Handler(looper) : null;
        final CancellableTask[] holder = new CancellableTask[1];
        Future<?> future = ASYNC.submit(() -> {
            if (holder[0] != null && holder[0].isCancelled()) {
                return;
            }
            Throwable failure = null;
            RealmDb background = new RealmDb(config);
            try {
                background.executeTransaction(transaction);
            } catch (Throwable e) {
                failure = e;
            } finally {
                background.close();
            }
            final Throwable error = failure;
            Runnable report = () -> {
                if (holder[0] != null && holder[0].isCancelled()) {
                    return;
                }
                if (error == null) {
                    if (onSuccess != null) {
                        onSuccess.onSuccess();
                    }
                } else if (onError != null) {
                    onError.onError(error);
                } else {
                    throw new RuntimeException("Async transaction failed", error);
                }
            };
            if (handler != null) {
                handler.post(report);
            } else {
                report.run();
            }
        });
        holder[0] = new CancellableTask(future);
        return holder[0];
    }

    /** The same as executeTransactionAsync. */
    public CancellableTask execute(Callbacks transaction, Callbacks.SuccessCallback onSuccess,
                                   Callbacks.ErrorCallback onError) {
        return executeTransactionAsync(transaction, onSuccess, onError);
    }
}
