// Stand-in for Realm (io.realm.internal.RealmProxyMediator; Realm's native core does not load on
// the JVM): part of the in-memory store, under the name the app's renamed code gives it.
package unnamed;

import io.realm.internal.Row;

import java.util.List;

/**
 * Turns a stored row into the model object the app works with (Realm's RealmProxyMediator). The
 * in-memory database stores the model objects themselves, so the row's object is returned.
 */
public class RealmProxyMediator {

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo,
                                               boolean acceptDefaultValue, List<String> excludeFields) {
        Object object = row.getRowObject();
        if (object == null) {
            return null;
        }
        return clazz.cast(object);
    }

    /** Makes a new, empty model object of {@code clazz}. */
    public <E> E createEmpty(Class<E> clazz) {
        try {
            java.lang.reflect.Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create an object of " + clazz.getName(), e);
        }
    }
}
