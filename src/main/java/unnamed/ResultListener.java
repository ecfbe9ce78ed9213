package unnamed;

/**
 * A listener for a result of type T with a second value of type U.
 */
public interface ResultListener<T, U> {
}
