// Stand-in for Realm (io.realm.internal.ColumnInfo; Realm's native core does not load on the JVM):
// part of the in-memory store, under the name the app's renamed code gives it.
package unnamed;

import io.realm.internal.Table;

/**
 * The columns of one model class's table (Realm's ColumnInfo), looked up by field name.
 */
public class ColumnInfo {
    public final Table table;

    public ColumnInfo(Table table) {
        this.table = table;
    }

    public long getColumnKey(String fieldName) {
        return table.getColumnKey(fieldName);
    }
}
