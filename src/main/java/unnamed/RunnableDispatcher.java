package unnamed;

/**
 * A class that processes runnables on some thread.
 */
public abstract class RunnableDispatcher {

    public abstract void post(Runnable runnable);

    public abstract void removeCallbacks(Runnable runnable);

    public abstract boolean isMainThread();
}
