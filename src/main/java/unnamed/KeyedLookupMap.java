package unnamed;

import java.util.Map;

/**
 * A map that also offers a separate keyed lookup.
 */
public interface KeyedLookupMap<K, V> extends Map<K, V>, KeyedMap {
    V lookup(K key);
}
