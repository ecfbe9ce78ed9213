package unnamed;

/**
 * Something invoked for a value of type V.
 */
public interface Invokable<V> {
}
