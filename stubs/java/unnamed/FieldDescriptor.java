// Stand-in for Realm (io.realm.internal.fields.FieldDescriptor; Realm's native core does not load
// on the JVM): part of the in-memory store, under the name the app's renamed code gives it.
package unnamed;

import io.realm.RealmFieldType;
import io.realm.internal.Table;

/**
 * Resolves a field name of a query to its column (Realm's FieldDescriptor). Only direct fields of
 * the model are supported; a dotted path into linked objects is rejected.
 */
public class FieldDescriptor {
    private final long[] columnKeys;
    private final long[] tablePointers;

    FieldDescriptor(long[] columnKeys, long[] tablePointers) {
        this.columnKeys = columnKeys;
        this.tablePointers = tablePointers;
    }

    public static FieldDescriptor create(SchemaConnector connector, Table table, String fieldName,
                                         RealmFieldType... validTypes) {
        if (fieldName == null || fieldName.isEmpty()) {
            throw new IllegalArgumentException("Invalid query: field name is empty");
        }
        if (fieldName.contains(".")) {
            throw new IllegalArgumentException("Invalid query: linked fields are not supported: " + fieldName);
        }
        long key = table.getColumnKey(fieldName);
        if (key < 0) {
            throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in class '"
                    + table.b() + "'.");
        }
        return new FieldDescriptor(new long[]{key}, new long[]{table.getNativePtr()});
    }

    public long[] getColumnKeys() {
        return columnKeys;
    }

    public long[] getNativeTablePointers() {
        return tablePointers;
    }
}
