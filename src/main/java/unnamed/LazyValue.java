package unnamed;

/**
 * A value computed when it is first asked for.
 */
public interface LazyValue<T> {
    T getValue();
}
