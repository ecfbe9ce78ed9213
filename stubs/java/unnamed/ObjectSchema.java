// Stand-in for Realm (io.realm.RealmObjectSchema; Realm's native core does not load on the JVM):
// part of the in-memory store, under the name the app's renamed code gives it.
package unnamed;

import io.realm.internal.Table;

/**
 * The schema of one model class (Realm's RealmObjectSchema): its table and the schema it belongs to.
 */
public class ObjectSchema {
    public final BaseRealm realm;
    public final RealmSchema realmSchema;
    public final Table table;

    public ObjectSchema(BaseRealm realm, RealmSchema realmSchema, Table table) {
        this.realm = realm;
        this.realmSchema = realmSchema;
        this.table = table;
    }

    public String getClassName() {
        return table.b();
    }
}
