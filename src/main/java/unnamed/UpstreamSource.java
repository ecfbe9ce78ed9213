package unnamed;

/**
 * The source a wrapped source is built on.
 */
public interface UpstreamSource {
}
