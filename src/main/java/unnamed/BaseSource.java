package unnamed;

/**
 * Base of the sources that wrap an upstream source.
 */
public abstract class BaseSource {
}
