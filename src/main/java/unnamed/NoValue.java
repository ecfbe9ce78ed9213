package unnamed;

/**
 * The type of a value that is never given.
 */
public final class NoValue {
}
