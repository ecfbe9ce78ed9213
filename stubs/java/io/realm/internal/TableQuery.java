// Stand-in for Realm (io.realm.internal.TableQuery, a native query): conditions are added to the
// in-memory QueryState behind the query handle and evaluated against the model objects. Member
// names follow the ones the app's Realm layer calls (b: handle, c: validated, a(): validate).
package io.realm.internal;

import java.util.List;

public class TableQuery {
    public final NativeContext a_ctx;
    public final Table table;
    /** The query handle. */
    public final long b;
    /** Whether the query was validated since the last condition was added. */
    public boolean c = true;

    public TableQuery(NativeContext context, Table table, long nativeQueryPtr) {
        this.a_ctx = context;
        this.table = table;
        this.b = nativeQueryPtr;
    }

    /** Validates the query (the in-memory conditions are always well formed). */
    public void a() {
        if (!c) {
            c = true;
        }
    }

    public long getNativePtr() {
        return b;
    }

    static Object value(Table table, Object row, long[] columnKeys) {
        return table.getValue(row, columnKeys[columnKeys.length - 1]);
    }

    public void nativeIsNull(long nativeQueryPtr, final long[] columnKeys, long[] tablePtrs) {
        QueryState state = NativeHandles.get(nativeQueryPtr);
        state.add((table, row) -> value(table, row, columnKeys) == null);
    }

    public void nativeEqual(long nativeQueryPtr, final long[] columnKeys, long[] tablePtrs, final long value) {
        QueryState state = NativeHandles.get(nativeQueryPtr);
        state.add((table, row) -> {
            Object v = value(table, row, columnKeys);
            return v instanceof Number && !(v instanceof Double) && !(v instanceof Float)
                    && ((Number) v).longValue() == value;
        });
    }

    /** The table row index of the first match at or after {@code fromTableRow}, else -1. */
    public long nativeFind(long nativeQueryPtr, long fromTableRow) {
        QueryState state = NativeHandles.get(nativeQueryPtr);
        List<Object> matches = state.evaluate();
        long best = -1;
        for (Object row : matches) {
            long index = state.table.indexOf(row);
            if (index >= fromTableRow && (best < 0 || index < best)) {
                best = index;
            }
        }
        return best;
    }

    public long count() {
        QueryState state = NativeHandles.get(b);
        return state.evaluate().size();
    }
}
