/*
 * Container contract for disposable handles; add, remove and discard each return a boolean.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public interface TaskGate {
    boolean add(Disposable handle);

    boolean remove(Disposable handle);

    boolean discard(Disposable handle);
}
