/*
 * Kotlin-marked map type that adds a lookup method from key to value.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface KeyedLookupMap<K, V> extends Map<K, V>, KMappedMarker {
    V lookup(K key);
}
