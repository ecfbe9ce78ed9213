/*
 * Hands out compiled SQLite statements from a Room database off the main thread. One lazily
 * compiled statement is shared with a single holder at a time, and each concurrent caller gets a
 * freshly compiled one; subclasses supply the SQL through createKey.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ResourceLease {
    public volatile SupportSQLiteStatement cached;
    public final AtomicBoolean inUse = new AtomicBoolean(false);
    public final RoomDatabase provider;

    public ResourceLease(RoomDatabase provider) {
        this.provider = provider;
    }

    public SupportSQLiteStatement acquire() {
        provider.assertNotMainThread();
        // Only one caller at a time may share the cached connection; others get a fresh one
        if (inUse.compareAndSet(false, true)) {
            if (cached == null) {
                String key = createKey();
                cached = provider.compileStatement(key);
            }
            return cached;
        }
        // This runs when the cached statement is held; releasing this separate statement leaves
        // inUse set, because it is not the cached instance.
        String key = createKey();
        return provider.compileStatement(key);
    }

    public void release(SupportSQLiteStatement connection) {
        if (connection == cached)
            inUse.set(false);
    }

    public abstract String createKey();
}
