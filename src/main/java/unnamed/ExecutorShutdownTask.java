/*
 * Stops an executor in two stages. First, shutdown lets already submitted tasks finish while
 * refusing new ones. Then shutdownNow follows if those tasks outlast timeout in timeUnit, or if
 * the waiting thread is interrupted.
 */
package unnamed;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public class ExecutorShutdownTask extends ShutdownTask {
    public final long timeout;
    public final ExecutorService executor;
    public final String threadName;
    public final TimeUnit timeUnit;

    public ExecutorShutdownTask(String threadName, ExecutorService executorService, long timeout, TimeUnit timeUnit) {
        this.threadName = threadName;
        this.executor = executorService;
        this.timeout = timeout;
        this.timeUnit = timeUnit;
    }

    @Override
    public void shutdownExecutor() {
        try {
            this.executor.shutdown();
            // Force shutdown if the executor does not finish within the timeout.
            if (!this.executor.awaitTermination(this.timeout, this.timeUnit)) {
                this.executor.shutdownNow();
            }
        } catch (InterruptedException e) {
            String.format(Locale.US, "Interrupted while waiting for %s to shut down. Requesting immediate shutdown.", this.threadName);
            // An interrupt during the wait still ends in shutdownNow, so the executor is told to
            // stop running tasks either way.
            this.executor.shutdownNow();
        }
    }
}
