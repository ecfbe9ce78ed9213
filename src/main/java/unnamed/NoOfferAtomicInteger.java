/*
 * Serves as a base for FuseableQueue types that use the inherited AtomicInteger as their counter.
 * Any call to offer throws UnsupportedOperationException.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class NoOfferAtomicInteger<T> extends AtomicInteger implements FuseableQueue<T> {
    /**
     * Fixed because AtomicInteger is Serializable and subclasses inherit that.
     */
    public static final long serialVersionUID = -1001730202384742097L;

    @Override // unnamed.FuseableQueue
    public final boolean offer(T t) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
