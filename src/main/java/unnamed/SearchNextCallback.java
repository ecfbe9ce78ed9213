package unnamed;

/**
 * Result of fetching a further page of a product search; same outcomes as a first-page search.
 */
public interface SearchNextCallback extends SearchCallback {
}
