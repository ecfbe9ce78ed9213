/*
 * Exposes an iterator over items of type T and nothing else.
 */
package unnamed;

import java.util.Iterator;

public interface ItemIterable<T> {
    Iterator<T> iterator();
}
