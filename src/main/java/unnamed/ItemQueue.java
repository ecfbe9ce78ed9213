package unnamed;

/**
 * Queue of items.
 *
 */
public interface ItemQueue<T> {

    /**
     * Check to see if there are items.
     *
     * @return true if empty (no item)
     */
    boolean isEmpty();

    /**
     * Retrieves and removes the head of this queue.
     *
     * @return the head of this queue
     */
    T poll() throws Exception;

    /**
     * Offers the specified element to this queue.
     *
     * @param value the value to offer
     * @return true if the value is added to the queue, else false
     */
    boolean offer(T value);

    /**
     * Clears the queue.
     */
    void clear();
}
