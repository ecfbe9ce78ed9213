package unnamed;

/**
 * A job of a task queue, giving a result of type T.
 */
public interface Job<T> {
}
