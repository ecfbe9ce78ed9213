// Stand-in for Realm (io.realm.RealmConfiguration.Builder's configuration; Realm's native core does
// not load on the JVM): part of the in-memory store, under the name the app's renamed code gives
// it.
package unnamed;

import android.content.Context;

/**
 * A Realm configuration built from a Context (Realm's RealmConfiguration.Builder(Context) form);
 * the same settings as RealmConfig.
 */
public class RealmConfiguration extends RealmConfig {

    public RealmConfiguration(String path, boolean readOnly, boolean deleteRealmIfMigrationNeeded, long schemaVersion) {
        super(path, readOnly, deleteRealmIfMigrationNeeded, schemaVersion);
    }

    public static class Builder {
        public final Context context;
        public String name = DEFAULT_REALM_NAME;
        public boolean deleteRealmIfMigrationNeeded;
        public long schemaVersion;

        public Builder(Context context) {
            this.context = context;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(name, false, deleteRealmIfMigrationNeeded, schemaVersion);
        }
    }
}
