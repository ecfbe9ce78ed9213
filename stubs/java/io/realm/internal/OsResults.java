// Stand-in for Realm (io.realm.internal.OsResults, native live results): the results of an
// in-memory query. They are live: every read re-runs the query, so rows added, changed or deleted
// later are seen. Member names follow the ones the app's Realm layer reads (a: handle, c_2: context,
// d: table).
package io.realm.internal;

import java.util.ArrayList;
import java.util.List;

public class OsResults {
    /** The results' handle. */
    public final long a;
    public final NativeContext c_2;
    public final Table d;
    public final OsSharedRealm sharedRealm;

    private final QueryState query;
    private final SortDescriptor sort;

    OsResults(OsSharedRealm sharedRealm, Table table, QueryState query, SortDescriptor sort) {
        this.sharedRealm = sharedRealm;
        this.c_2 = sharedRealm != null ? sharedRealm.context : NativeContext.dummyContext;
        this.d = table;
        this.query = query;
        this.sort = sort;
        this.a = NativeHandles.register(this);
    }

    /** Creates results for a query, optionally sorted; distinct is not applied. */
    public static OsResults a(OsSharedRealm sharedRealm, TableQuery query, SortDescriptor sortDescriptor,
                              SortDescriptor distinctDescriptor) {
        query.a();
        QueryState state = NativeHandles.get(query.b);
        return new OsResults(sharedRealm, query.table, state, sortDescriptor);
    }

    /** A new query limited to the rows of these results; returns the query handle. */
    public static long nativeWhere(long nativeResultsPtr) {
        OsResults results = NativeHandles.get(nativeResultsPtr);
        return NativeHandles.register(new QueryState(results.d, results.rows()));
    }

    /** The current rows. */
    public List<Object> rows() {
        return query.evaluate(sort);
    }

    public long size() {
        return rows().size();
    }

    public Object getObject(int index) {
        return rows().get(index);
    }

    public Table getTable() {
        return d;
    }

    public boolean isValid() {
        return d.i();
    }

    public void load() {
    }

    /** Removes every row of these results from the table. */
    public void clear() {
        for (Object row : new ArrayList<>(rows())) {
            d.removeRow(row);
        }
    }

    /** Removes the row at {@code index} of these results from the table. */
    public void delete(long index) {
        Object row = rows().get((int) index);
        d.removeRow(row);
    }
}
