package unnamed;

/**
 * A source that a byte array is read from.
 */
public interface ByteArraySource {
}
