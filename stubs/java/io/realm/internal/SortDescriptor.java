// Stand-in for Realm (io.realm.internal.SortDescriptor): the columns and directions to sort query
// results by, applied in memory by QueryState.
package io.realm.internal;

public class SortDescriptor {
    final long[] columnKeys;
    final boolean[] ascending;

    public SortDescriptor(Table table, String[] fieldNames, boolean[] ascending) {
        this.columnKeys = new long[fieldNames.length];
        for (int i = 0; i < fieldNames.length; i++) {
            long key = table.getColumnKey(fieldNames[i]);
            if (key < 0) {
                throw new IllegalArgumentException("Invalid field name: '" + fieldNames[i] + "'.");
            }
            columnKeys[i] = key;
        }
        this.ascending = ascending;
    }
}
