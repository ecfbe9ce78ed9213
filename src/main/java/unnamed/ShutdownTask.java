package unnamed;

/**
 * A task that shuts its executor down.
 */
public abstract class ShutdownTask {
    public abstract void shutdownExecutor();
}
