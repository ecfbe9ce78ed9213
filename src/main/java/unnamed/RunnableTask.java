package unnamed;

/**
 * Runs the task it wraps.
 */
public class RunnableTask implements Runnable {
    public final Runnable task;

    public RunnableTask(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
