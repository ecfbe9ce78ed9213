// Stand-in for Realm (io.realm.OrderedRealmCollectionImpl; Realm's native core does not load on the
// JVM): part of the in-memory store, under the name the app's renamed code gives it.
package unnamed;

import io.realm.internal.OsResults;

import java.util.AbstractList;

/**
 * A list of stored objects backed by query results (Realm's OrderedRealmCollectionImpl). It is
 * live: reads see the rows as they are now. The delete methods need a write transaction.
 */
public abstract class RealmResultList<E> extends AbstractList<E> {
    public final BaseRealm realm;
    public final OsResults osResults;
    public Class<E> clazz;
    public Class<E> defaultClass;
    public String className;

    protected RealmResultList(BaseRealm realm, OsResults osResults, Class<E> clazz, String className) {
        this.realm = realm;
        this.osResults = osResults;
        this.clazz = clazz;
        this.defaultClass = clazz;
        this.className = className;
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int location) {
        realm.checkIfValid();
        Object row = osResults.getObject(location);
        if (className != null && clazz == null) {
            return (E) new DynamicRealmObject(realm,
                    io.realm.internal.UncheckedRow.e(osResults.c_2, osResults.d, osResults.d.indexOf(row)));
        }
        return (E) row;
    }

    @Override
    public int size() {
        realm.checkIfValid();
        return (int) osResults.size();
    }

    public boolean isValid() {
        return !realm.isClosed() && osResults.isValid();
    }

    /** Deletes every object of the results from the database. */
    public boolean deleteAllFromRealm() {
        realm.checkIfValid();
        realm.checkIfInTransaction();
        if (size() == 0) {
            return false;
        }
        osResults.clear();
        return true;
    }

    public boolean deleteAll() {
        return deleteAllFromRealm();
    }

    public boolean deleteLastFromRealm() {
        realm.checkIfValid();
        realm.checkIfInTransaction();
        int size = size();
        if (size == 0) {
            return false;
        }
        osResults.delete(size - 1);
        return true;
    }
}
