// Stand-in for io.realm.Realm (Realm's native core does not load on the JVM): the Kotlin screens
// open the default database through it. It is the app's in-memory Realm (unnamed.RealmDb, where
// the Java code reaches the same store under its renamed name), so both see the same objects.
package io.realm;

import unnamed.RealmConfig;
import unnamed.RealmDatabase;
import unnamed.RealmDb;

public class Realm extends RealmDb {

    public Realm(RealmConfig configuration) {
        super(configuration);
    }

    /** A new instance on the default configuration (set by Syrira at start-up). */
    public static Realm getDefaultInstance() {
        RealmConfig configuration = RealmDatabase.getDefaultConfiguration();
        if (configuration == null) {
            // Same failure as RealmDatabase.getDefaultInstance gives before init.
            RealmDatabase.getDefaultInstance();
        }
        return new Realm(configuration);
    }
}
