// Stand-in for Realm (io.realm.RealmQuery, as the cart and checkout screens make it; Realm's native
// core does not load on the JVM): part of the in-memory store, under the name the app's renamed
// code gives it.
package unnamed;

/**
 * A Realm query over one model class, as the cart and checkout screens make it (Realm's
 * RealmQuery).
 */
public class RealmQueryBuilder<E> extends RealmQuery<E> {
    public RealmQueryBuilder(RealmDatabase realm, Class<E> clazz) {
        super(realm, clazz);
    }
}
