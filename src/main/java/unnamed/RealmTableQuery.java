package unnamed;

/**
 * A Realm query over one model class, as the login presenter makes it (Realm's RealmQuery).
 */
public class RealmTableQuery<E> extends RealmQuery<E> {
    public RealmTableQuery(RealmDatabase realm, Class<E> clazz) {
        super(realm, clazz);
    }
}
