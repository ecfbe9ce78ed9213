package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ResourceLease {
    public volatile Connection cached;
    public final AtomicBoolean inUse = new AtomicBoolean(false);
    public final AppDatabase provider;

    public ResourceLease(AppDatabase provider) {
        this.provider = provider;
    }

    /**
     * Hands out the cached connection to at most one holder at a time; callers arriving while it
     * is held get a fresh connection opened with a new key.
     */
    public Connection acquire() {
        provider.checkAccess();
        // Only one caller at a time may share the cached connection; others get a fresh one
        if (inUse.compareAndSet(false, true)) {
            if (cached == null) {
                String key = createKey();
                cached = provider.openConnection(key);
            }
            return cached;
        }
        String key = createKey();
        return provider.openConnection(key);
    }

    /**
     * Only releasing the cached connection frees the slot; other connections are ignored here.
     */
    public void release(Connection connection) {
        if (connection == cached)
            inUse.set(false);
    }

    public abstract String createKey();
}
