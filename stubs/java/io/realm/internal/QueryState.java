// Stand-in for Realm's native core: the state behind a query handle (its table, the rows it is
// limited to, and its conditions), evaluated in memory against the model objects.
package io.realm.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class QueryState {
    public interface Condition {
        boolean matches(Table table, Object row);
    }

    final Table table;
    /** When set, the query only looks at these row objects (a query on results). */
    final List<Object> base;
    final List<Condition> conditions = new ArrayList<>();

    QueryState(Table table, List<Object> base) {
        this.table = table;
        this.base = base;
    }

    public void add(Condition condition) {
        conditions.add(condition);
    }

    boolean matches(Object row) {
        for (Condition c : conditions) {
            if (!c.matches(table, row)) {
                return false;
            }
        }
        return true;
    }

    /** The matching row objects, in table order. */
    public List<Object> evaluate() {
        List<Object> candidates = base != null ? base : table.snapshot();
        List<Object> out = new ArrayList<>();
        for (Object row : candidates) {
            if (table.indexOf(row) >= 0 && matches(row)) {
                out.add(row);
            }
        }
        return out;
    }

    /** The matching row objects sorted by the given descriptor (null keeps table order). */
    public List<Object> evaluate(final SortDescriptor sort) {
        List<Object> out = evaluate();
        if (sort != null && sort.columnKeys.length > 0) {
            Collections.sort(out, new Comparator<Object>() {
                @SuppressWarnings({"unchecked", "rawtypes"})
                @Override
                public int compare(Object l, Object r) {
                    for (int i = 0; i < sort.columnKeys.length; i++) {
                        Object a = table.getValue(l, sort.columnKeys[i]);
                        Object b = table.getValue(r, sort.columnKeys[i]);
                        int c;
                        if (a == null || b == null) {
                            c = a == b ? 0 : (a == null ? -1 : 1);
                        } else {
                            c = ((Comparable) a).compareTo(b);
                        }
                        if (c != 0) {
                            return sort.ascending[i] ? c : -c;
                        }
                    }
                    return 0;
                }
            });
        }
        return out;
    }
}
