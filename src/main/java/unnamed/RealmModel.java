package unnamed;

/**
 * Marker of classes stored in the Realm database (Realm's RealmModel).
 */
public interface RealmModel {
}
