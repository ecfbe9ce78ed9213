// Stand-in for Realm (io.realm.internal.fields.SchemaConnector; Realm's native core does not load
// on the JVM): part of the in-memory store, under the name the app's renamed code gives it.
package unnamed;

/**
 * Lets field lookups reach the schema (Realm's SchemaConnector).
 */
public class SchemaConnector {
    public final RealmSchema schema;

    public SchemaConnector(RealmSchema schema) {
        this.schema = schema;
    }
}
