/*
 * Wraps a sequence and yields its items after skipping the first count of them. Skipping is lazy:
 * the iterator drops items on the first hasNext or next call. slice(n) builds a new wrapper that
 * skips count plus n.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class TakeSequence<T> implements ItemIterable<T>, Sliceable<T> {
    public final ItemIterable<T> sequence;
    public final int count;

    public TakeSequence(ItemIterable<? extends T> sequence, int count) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        this.sequence = (ItemIterable<T>) sequence;
        this.count = count;
        // A negative count is refused when constructed, so every iterator starts with remaining at
        // zero or above.
        if (!(count >= 0)) {
            throw new IllegalArgumentException(AppUtils2.startBuilder("count must be non-negative, but was ").append(this.count).append('.').toString());
        }
    }

    @Override
    public ItemIterable<T> slice(int n) {
        // Sums the skip counts over the same underlying sequence. For example, count 2 and n 3
        // skip 5. If the sum overflows to negative, this wrapper is wrapped again with n instead.
        int count = this.count + n;
        return count < 0 ? new TakeSequence<>(this, n) : new TakeSequence<>(this.sequence, count);
    }

    @Override
    public Iterator<T> iterator() {
        final class TakeIterator implements Iterator<T>, KMappedMarker {
            public final Iterator<T> iterator;
            public int remaining;

            public TakeIterator(TakeSequence takeSequence) {
                this.iterator = takeSequence.sequence.iterator();
                this.remaining = takeSequence.count;
            }

            /**
             * Consumes up to remaining items once; after that remaining is 0 and later calls pass
             * straight through. A source shorter than count simply ends empty.
             */
            public final void skipRemaining() {
                while (this.remaining > 0 && iterator.hasNext()) {
                    iterator.next();
                    this.remaining--;
                }
            }

            @Override
            public boolean hasNext() {
                skipRemaining();
                return iterator.hasNext();
            }

            @Override
            public T next() {
                skipRemaining();
                return iterator.next();
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }

        return new TakeIterator(this);
    }
}
