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
