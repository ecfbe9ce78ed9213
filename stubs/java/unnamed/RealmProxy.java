// Stand-in for Realm (io.realm.internal.RealmObjectProxy; Realm's native core does not load on the
// JVM): part of the in-memory store, under the name the app's renamed code gives it.
package unnamed;

/**
 * Implemented by Realm's generated proxy classes of the models; the model constructors call these
 * hooks when they run as a proxy. Objects of the in-memory database are the plain models, so
 * nothing implements it at run time.
 */
public interface RealmProxy {
    void initializeProxy();

    void initProxyState();

    void injectObjectContext();

    void injectContext();
}
