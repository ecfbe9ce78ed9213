package unnamed;

/**
 * A unit of background work (analytics, caching) that its caller runs, usually at lowered thread
 * priority inside run().
 */
public abstract class BackgroundTask implements Runnable {
}
