/*
 * Builds an instance of T using dependencies from a Firebase ComponentContainer.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;

public interface InstanceFactory<T> {
    T create(ComponentContainer container);
}
