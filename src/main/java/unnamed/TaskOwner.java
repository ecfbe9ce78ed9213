package unnamed;

/**
 * The owner of a task continuation.
 */
public interface TaskOwner {
}
