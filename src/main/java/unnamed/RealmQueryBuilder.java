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
