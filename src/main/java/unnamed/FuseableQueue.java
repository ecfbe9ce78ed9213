package unnamed;

import io.reactivex.disposables.Disposable;

/**
 * Combines Disposable with ItemQueue and adds the index mapping that implementers must supply.
 */
public interface FuseableQueue<T>
        extends Disposable, ItemQueue<T> {

    int mapIndex(int index);
}
