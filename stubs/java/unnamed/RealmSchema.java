// Stand-in for Realm (io.realm.RealmSchema; Realm's native core does not load on the JVM): part of
// the in-memory store, under the name the app's renamed code gives it.
package unnamed;

import io.realm.internal.Table;

import java.util.HashMap;
import java.util.Map;

/**
 * The model classes of a Realm and their tables (Realm's RealmSchema). A class's table is made the
 * first time the class is used.
 */
public class RealmSchema {
    public final BaseRealm realm;
    public final Map<String, ObjectSchema> classToSchema = new HashMap<>();
    public final Map<Class<?>, ObjectSchema> dynamicClassToSchema = new HashMap<>();
    public final ColumnIndices columnIndices;

    public RealmSchema(BaseRealm realm) {
        this.realm = realm;
        this.columnIndices = new ColumnIndices(this);
    }

    public synchronized ObjectSchema getSchemaForClass(Class<? extends RealmModel> clazz) {
        ObjectSchema schema = dynamicClassToSchema.get(clazz);
        if (schema == null) {
            Table table = getTable(clazz);
            schema = new ObjectSchema(realm, this, table);
            dynamicClassToSchema.put(clazz, schema);
            classToSchema.put(table.getName(), schema);
        }
        return schema;
    }

    public Table getTable(Class<? extends RealmModel> clazz) {
        return realm.sharedRealm.getOrCreateTable(clazz);
    }

    public Table getTable(String className) {
        return realm.sharedRealm.getTable(Table.h(className));
    }

    /** Column keys are fixed per table in memory, so there is nothing to refresh. */
    public void checkIndices() {
    }
}
