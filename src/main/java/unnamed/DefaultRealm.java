/*
 * Opens a database instance for a configuration through RealmInstanceCache. On the first open of a
 * writable file, it also writes a schema version inside a transaction. getInstance hands creation
 * to the cache. The cache-based constructor runs the version check while holding the cache's
 * instances lock, then builds the EditableRealmSchema helper that getHelper returns. The other
 * constructor wraps an existing OsSharedRealm and only builds the helper.
 */
package unnamed;

import io.realm.internal.OsObjectStore;
import io.realm.internal.OsSharedRealm;

public class DefaultRealm extends RealmBase {

    @SuppressWarnings({"unused", "WeakerAccess"})
    public static DefaultRealm getInstance(RealmConfig configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return (DefaultRealm) RealmInstanceCache.createRealm(configuration, DefaultRealm.class);
    }

    public final RealmSchemaInfo helper;

    @Override
    public RealmSchemaInfo getHelper() {
        return helper;
    }

    public DefaultRealm(RealmInstanceCache cache) {
        super(cache, null);
        RealmConfig configuration = cache.configuration;
        // Sets the initial schema version when no other instance of this file is open
        class SchemaMigrator {
            void migrate(final int cachedCount) {
                // A positive count means another open instance of this file already exists, so
                // nothing is written.
                if (cachedCount > 0) {
                    return;
                }
                if (cache.configuration.readOnly) {
                    return;
                }
                // This first read happens outside any transaction and lets the common case return
                // without taking the write lock.
                long schemaVersion = OsObjectStore.nativeGetSchemaVersion(DefaultRealm.this.sharedRealm.getNativePtr());
                if (schemaVersion != -1) {
                    return;
                }
                DefaultRealm.this.sharedRealm.beginTransaction();
                // The version is read again inside the transaction because it may have changed
                // between the unlocked read and beginTransaction.
                schemaVersion = OsObjectStore.nativeGetSchemaVersion(DefaultRealm.this.sharedRealm.getNativePtr());
                if (schemaVersion == -1) {
                    OsObjectStore.nativeSetSchemaVersion(DefaultRealm.this.sharedRealm.getNativePtr(),
                            -1);
                }
                DefaultRealm.this.sharedRealm.commitTransaction();
            }
        }
        SchemaMigrator migrator = new SchemaMigrator();
        // The instances lock is taken first, then the per-file cache lock, so the open-instance
        // count cannot change while it is read and the version is written.
        synchronized (RealmInstanceCache.instances) {
            RealmInstanceCache cached = RealmInstanceCache.getCache(configuration.path, false);
            if (cached == null) {
                migrator.migrate(0);
            } else {
                synchronized (cached) {
                    migrator.migrate(cached.getGlobalCount());
                }
            }
        }
        helper = new EditableRealmSchema(this);
    }

    public DefaultRealm(OsSharedRealm osSharedRealm) {
        super(osSharedRealm);
        helper = new EditableRealmSchema(this);
    }

}
