package unnamed;

/**
 * Builds a TransportBackend for the given task.
 */
public interface ItemFactory {
  TransportBackend create(AutoValueModel task);
}
