// Stand-in for Realm (io.realm.RealmConfiguration; Realm's native core does not load on the JVM):
// part of the in-memory store, under the name the app's renamed code gives it.
package unnamed;

/**
 * Settings of a Realm database (Realm's RealmConfiguration): the file name the data is kept
 * under, whether the data is dropped instead of migrated when the schema changes, and the mediator
 * that turns stored rows into model objects.
 */
public class RealmConfig {
    public static final String DEFAULT_REALM_NAME = "default.realm";

    public final String path;
    public final boolean readOnly;
    public final boolean deleteRealmIfMigrationNeeded;
    public final long schemaVersion;
    public final RealmProxyMediator schemaMediator;

    public RealmConfig(String path, boolean readOnly, boolean deleteRealmIfMigrationNeeded, long schemaVersion) {
        this.path = path;
        this.readOnly = readOnly;
        this.deleteRealmIfMigrationNeeded = deleteRealmIfMigrationNeeded;
        this.schemaVersion = schemaVersion;
        this.schemaMediator = new RealmProxyMediator();
    }

    public String getPath() {
        return path;
    }

    public static class Builder {
        public String name = DEFAULT_REALM_NAME;
        public boolean readOnly;
        public boolean deleteRealmIfMigrationNeeded;
        public long schemaVersion;

        public Builder() {
        }

        public Builder deleteIfMigrationNeeded() {
            this.deleteRealmIfMigrationNeeded = true;
            return this;
        }

        public RealmConfig build() {
            return new RealmConfig(name, readOnly, deleteRealmIfMigrationNeeded, schemaVersion);
        }
    }
}
