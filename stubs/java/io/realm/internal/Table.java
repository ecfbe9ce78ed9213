// Stand-in for Realm (io.realm.internal.Table, a native Realm table): an in-memory table whose rows
// are the model objects themselves and whose columns are the model class's instance fields, read
// and compared by reflection. Member names follow the ones the app's Realm layer calls.
package io.realm.internal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class Table {
    public static final String TABLE_PREFIX = "class_";

    /** The table's handle ("native pointer"). */
    public final long a;
    /** The context the table belongs to. */
    public final NativeContext b;

    private final String className;
    private final List<Field> columns = new ArrayList<>();
    final List<Object> rows = new ArrayList<>();
    private boolean valid = true;

    public Table(NativeContext context, String className, Class<?> modelClass) {
        this.b = context;
        this.className = className;
        for (Class<?> c = modelClass; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers())) {
                    continue;
                }
                f.setAccessible(true);
                columns.add(f);
            }
        }
        this.a = NativeHandles.register(this);
    }

    /** The table name of a class name: "class_" + name. */
    public static String h(String className) {
        return TABLE_PREFIX + className;
    }

    /** Whether the table is still usable. */
    public boolean i() {
        return valid;
    }

    /** The class name the table holds. */
    public String b() {
        return className;
    }

    public String getName() {
        return h(className);
    }

    public long getNativePtr() {
        return a;
    }

    /** Starts a query over the whole table; returns the query handle. */
    public long nativeWhere(long nativeTablePointer) {
        Table table = NativeHandles.get(nativeTablePointer);
        return NativeHandles.register(new QueryState(table, null));
    }

    public long getColumnKey(String columnName) {
        for (int i = 0; i < columns.size(); i++) {
            if (columns.get(i).getName().equals(columnName)) {
                return i;
            }
        }
        return -1;
    }

    public Object getValue(Object rowObject, long columnKey) {
        try {
            return columns.get((int) columnKey).get(rowObject);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public long size() {
        synchronized (rows) {
            return rows.size();
        }
    }

    public Object getRowObject(long row) {
        synchronized (rows) {
            return rows.get((int) row);
        }
    }

    public long indexOf(Object rowObject) {
        synchronized (rows) {
            for (int i = 0; i < rows.size(); i++) {
                if (rows.get(i) == rowObject) {
                    return i;
                }
            }
            return -1;
        }
    }

    public long addRow(Object rowObject) {
        synchronized (rows) {
            rows.add(rowObject);
            return rows.size() - 1;
        }
    }

    public boolean removeRow(Object rowObject) {
        synchronized (rows) {
            long index = indexOf(rowObject);
            if (index < 0) {
                return false;
            }
            rows.remove((int) index);
            return true;
        }
    }

    public void clear() {
        synchronized (rows) {
            rows.clear();
        }
    }

    public List<Object> snapshot() {
        synchronized (rows) {
            return new ArrayList<>(rows);
        }
    }

    public void restore(List<Object> saved) {
        synchronized (rows) {
            rows.clear();
            rows.addAll(saved);
        }
    }

    public void invalidate() {
        valid = false;
    }
}
