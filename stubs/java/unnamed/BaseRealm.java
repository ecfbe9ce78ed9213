// Stand-in for Realm (io.realm.BaseRealm; Realm's native core does not load on the JVM): part of
// the in-memory store, under the name the app's renamed code gives it.
package unnamed;

import android.content.Context;

import io.realm.internal.OsSharedRealm;

/**
 * Common part of a Realm instance (Realm's BaseRealm): its configuration, the shared in-memory
 * store of its path, its schema, and write transactions. An instance belongs to the thread that
 * opened it.
 */
public abstract class BaseRealm {
    public static volatile Context applicationContext;

    public final RealmConfig configuration;
    public final OsSharedRealm sharedRealm;
    public final RealmSchema schema;
    public final long threadId;

    protected BaseRealm(RealmConfig configuration) {
        this.configuration = configuration;
        this.sharedRealm = OsSharedRealm.getInstance(configuration.path);
        this.sharedRealm.capabilities = new ThreadCapabilities();
        this.schema = new RealmSchema(this);
        this.threadId = Thread.currentThread().getId();
    }

    public RealmSchema getSchema() {
        return schema;
    }

    public String getPath() {
        return configuration.path;
    }

    public void checkIfValid() {
        if (sharedRealm.isClosed()) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    public void checkIfInTransaction() {
        if (!sharedRealm.isInTransaction()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    public void beginTransaction() {
        checkIfValid();
        sharedRealm.beginTransaction();
    }

    public void commitTransaction() {
        checkIfValid();
        sharedRealm.commitTransaction();
    }

    public void cancelTransaction() {
        checkIfValid();
        sharedRealm.cancelTransaction();
    }

    public boolean isInTransaction() {
        return !sharedRealm.isClosed() && sharedRealm.isInTransaction();
    }

    public boolean isClosed() {
        return sharedRealm.isClosed();
    }

    /** Closes this instance; an open transaction is cancelled first. */
    public void close() {
        if (sharedRealm.isClosed()) {
            return;
        }
        if (sharedRealm.isInTransaction()) {
            sharedRealm.cancelTransaction();
        }
        sharedRealm.close();
    }
}
