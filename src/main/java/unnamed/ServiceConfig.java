package unnamed;

/**
 * Configuration of a service link.
 */
public interface ServiceConfig {
}
