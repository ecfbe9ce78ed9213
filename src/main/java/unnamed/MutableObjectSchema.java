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
