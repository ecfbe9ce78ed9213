package unnamed;

/**
 * Repository that the application component provides (see ApplicationComponentImpl); it has no
 * dependencies, and its users add what they need.
 */
public class ClearCartRepository {
}
