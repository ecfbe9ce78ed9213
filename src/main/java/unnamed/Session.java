package unnamed;

/**
 * A tracking session that a tracker hands out for a url.
 */
public interface Session {
}
