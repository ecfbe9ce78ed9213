package unnamed;

import java.util.concurrent.Callable;

/**
 * Runs the wrapped runnable on the calling thread, recording that thread while it runs
 * and marking the task finished afterwards.
 */
public final class RunnableFutureTask extends AbstractFutureTask implements Callable {
    public static final long serialVersionUID = 1811839108042568751L;

    public RunnableFutureTask(Runnable runnable) {
        super(runnable);
    }

    @Override
    public Object call() throws Exception {
        // The running thread is recorded only while the task runs and is cleared in finally, even
        // when the runnable throws.
        runner = Thread.currentThread();
        try {
            runnable.run();
        } finally {
            // Marked finished whether or not the runnable threw.
            lazySet(FINISHED);
            runner = null;
        }
        return null;
    }
}
