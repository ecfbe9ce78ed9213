package unnamed;

/**
 * An event that a receiver accepts.
 */
public interface Event {
}
