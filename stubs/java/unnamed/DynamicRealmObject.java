// Stand-in for Realm (io.realm.DynamicRealmObject; Realm's native core does not load on the JVM):
// part of the in-memory store, under the name the app's renamed code gives it.
package unnamed;

import io.realm.internal.Row;

/**
 * A stored object reached by class name (Realm's DynamicRealmObject); it reads fields by name.
 */
public class DynamicRealmObject implements RealmModel {
    public final BaseRealm realm;
    public final Row row;

    public DynamicRealmObject(BaseRealm realm, Row row) {
        this.realm = realm;
        this.row = row;
    }

    public boolean isValid() {
        return row.isValid();
    }

    public Object get(String fieldName) {
        long key = row.getTable().getColumnKey(fieldName);
        if (key < 0) {
            throw new IllegalArgumentException("Illegal Argument: field not found: " + fieldName);
        }
        return row.getTable().getValue(row.getRowObject(), key);
    }
}
