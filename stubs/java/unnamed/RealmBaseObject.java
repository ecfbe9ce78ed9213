// Stand-in for Realm (io.realm.RealmObject; Realm's native core does not load on the JVM): part of
// the in-memory store, under the name the app's renamed code gives it.
package unnamed;

import io.realm.internal.Table;

/**
 * Base of the app's stored models (Realm's RealmObject). An object is managed once the database
 * has stored it, and stays valid until it is deleted from its table. The database keeps the model
 * objects themselves rather than generated proxies, so the proxy hooks the model constructors call
 * have nothing to set up.
 */
public abstract class RealmBaseObject implements RealmModel, RealmProxy {
    transient Table managedTable;

    /** True for an unmanaged object, or a managed one still stored in its table. */
    public boolean isValid() {
        return managedTable == null || managedTable.indexOf(this) >= 0;
    }

    /** Removes the object from its table; must run inside a write transaction of its Realm. */
    public void deleteFromRealm() {
        if (managedTable == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        managedTable.removeRow(this);
    }

    @Override
    public void initializeProxy() {
    }

    @Override
    public void initProxyState() {
    }

    @Override
    public void injectObjectContext() {
    }

    @Override
    public void injectContext() {
    }
}
