// Stand-in for Realm (io.realm.internal.OsSharedRealm, the native shared Realm): the in-memory
// store of one Realm path. All instances opened on the same path share its tables; one write
// transaction runs at a time (a lock), a failed one is rolled back to the rows it started with, and
// committed changes are announced to the registered listeners.
package io.realm.internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

public final class OsSharedRealm {
    static final class Store {
        final Map<String, Table> tables = new HashMap<>();
        final ReentrantLock writeLock = new ReentrantLock();
        final List<Runnable> listeners = new CopyOnWriteArrayList<>();
        long version;
    }

    private static final Map<String, Store> STORES = new HashMap<>();

    public final String path;
    public final NativeContext context = new NativeContext();
    public Capabilities capabilities;
    private final Store store;
    private final long nativePtr;
    private Map<String, List<Object>> rollback;
    private boolean closed;

    private OsSharedRealm(String path, Store store) {
        this.path = path;
        this.store = store;
        this.nativePtr = NativeHandles.register(this);
    }

    public static OsSharedRealm getInstance(String path) {
        synchronized (STORES) {
            Store store = STORES.get(path);
            if (store == null) {
                store = new Store();
                STORES.put(path, store);
            }
            return new OsSharedRealm(path, store);
        }
    }

    public long getNativePtr() {
        return nativePtr;
    }

    public boolean hasTable(String tableName) {
        synchronized (store.tables) {
            return store.tables.containsKey(tableName);
        }
    }

    public Table getTable(String tableName) {
        synchronized (store.tables) {
            Table table = store.tables.get(tableName);
            if (table == null) {
                throw new IllegalArgumentException("Table " + tableName + " does not exist.");
            }
            return table;
        }
    }

    /** The table of a model class, made on first use. */
    public Table getOrCreateTable(Class<?> modelClass) {
        String tableName = Table.h(modelClass.getSimpleName());
        synchronized (store.tables) {
            Table table = store.tables.get(tableName);
            if (table == null) {
                table = new Table(context, modelClass.getSimpleName(), modelClass);
                store.tables.put(tableName, table);
            }
            return table;
        }
    }

    public List<Table> getTables() {
        synchronized (store.tables) {
            return new ArrayList<>(store.tables.values());
        }
    }

    public void beginTransaction() {
        store.writeLock.lock();
        Map<String, List<Object>> saved = new HashMap<>();
        for (Table table : getTables()) {
            saved.put(table.getName(), table.snapshot());
        }
        rollback = saved;
    }

    public void commitTransaction() {
        checkInTransaction();
        rollback = null;
        store.version++;
        store.writeLock.unlock();
        for (Runnable listener : store.listeners) {
            listener.run();
        }
    }

    public void cancelTransaction() {
        checkInTransaction();
        for (Table table : getTables()) {
            List<Object> saved = rollback.get(table.getName());
            if (saved != null) {
                table.restore(saved);
            } else {
                table.clear();
            }
        }
        rollback = null;
        store.writeLock.unlock();
    }

    private void checkInTransaction() {
        if (rollback == null || !store.writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Not in a write transaction.");
        }
    }

    public boolean isInTransaction() {
        return rollback != null && store.writeLock.isHeldByCurrentThread();
    }

    public long getVersion() {
        return store.version;
    }

    public void addChangeListener(Runnable listener) {
        store.listeners.add(listener);
    }

    public void removeChangeListener(Runnable listener) {
        store.listeners.remove(listener);
    }

    public boolean isClosed() {
        return closed;
    }

    public void close() {
        closed = true;
    }
}
