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
