package unnamed;

/**
 * Something that observes events.
 */
public interface Observer {
}
