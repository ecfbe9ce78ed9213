/*
 * Adds a consumerIndex field to the padded queue base and computes its field offset once through
 * UnsafeHelper.fieldOffset.
 */
package unnamed;

public abstract class ConsumerIndexedQueue<E> extends PaddedQueueBase<E> {
  public final static long CONSUMER_INDEX_OFFSET = UnsafeHelper.fieldOffset(ConsumerIndexedQueue.class, "consumerIndex");

  public long consumerIndex;

  public ConsumerIndexedQueue(int capacity) {
    super(capacity);
  }
}
