package unnamed;

/**
 * Empty generic marker interface.
 */
public interface Marker2<T> {}
