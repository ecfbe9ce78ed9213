package unnamed;

import java.util.AbstractQueue;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * Bounded queue base backed by an atomic array whose size is a power of two.
 */
public abstract class RingBuffer<E> extends AbstractQueue<E> {
   public final int mask;
   public final AtomicReferenceArray<E> buffer;

   public RingBuffer(int capacity) {
      // Rounds up to a power of two. Capacity 5 gives 32 - 29 = 3, so 8 slots and mask 7; capacity
      // 8 stays 8.
      int actualCapacity = 1 << 32 - Integer.numberOfLeadingZeros(capacity - 1);
      this.mask = actualCapacity - 1;
      this.buffer = new AtomicReferenceArray<>(actualCapacity);
   }

   public void clear() {
      // Keeps polling until poll() yields nothing and isEmpty() also reports empty.
      while (this.poll() != null || !this.isEmpty()) {
      }
   }

   /**
    * Anything inherited that walks the iterator, such as contains() or toString(), throws as well.
    */
   public Iterator<E> iterator() {
      throw new UnsupportedOperationException();
   }
}
