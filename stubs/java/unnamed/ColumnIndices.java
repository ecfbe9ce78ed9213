// Stand-in for Realm (io.realm.internal.ColumnIndices; Realm's native core does not load on the
// JVM): part of the in-memory store, under the name the app's renamed code gives it.
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Cache of the ColumnInfo of each model class of a Realm (Realm's ColumnIndices).
 */
public class ColumnIndices {
    public final RealmSchema schema;
    private final Map<Class<?>, ColumnInfo> byClass = new HashMap<>();

    public ColumnIndices(RealmSchema schema) {
        this.schema = schema;
    }

    public synchronized ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        ColumnInfo info = byClass.get(clazz);
        if (info == null) {
            info = new ColumnInfo(schema.getTable(clazz));
            byClass.put(clazz, info);
        }
        return info;
    }
}
