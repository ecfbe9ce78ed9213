// Stand-in for Realm (io.realm.RealmModel; Realm's native core does not load on the JVM): part of
// the in-memory store, under the name the app's renamed code gives it.
package unnamed;

/**
 * Marker of classes stored in the Realm database (Realm's RealmModel).
 */
public interface RealmModel {
}
