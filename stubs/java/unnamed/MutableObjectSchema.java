// Stand-in for Realm (io.realm.MutableRealmObjectSchema; Realm's native core does not load on the
// JVM): part of the in-memory store, under the name the app's renamed code gives it.
package unnamed;

import io.realm.internal.Table;

/**
 * An object schema reached by class name rather than by class (Realm's MutableRealmObjectSchema).
 */
public class MutableObjectSchema extends ObjectSchema {
    public MutableObjectSchema(BaseRealm realm, RealmSchema realmSchema, Table table) {
        super(realm, realmSchema, table);
    }
}
