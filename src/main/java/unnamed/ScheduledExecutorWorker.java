package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Worker running tasks on its own scheduled executor; disposing it shuts the executor down.
 */
public class ScheduledExecutorWorker extends Scheduler2.TaskWorker implements TaskHandle {
    public volatile boolean disposed;
    public final ScheduledExecutorService executor;

    public ScheduledExecutorWorker(ThreadFactory threadFactory) {
        this.executor = ExecutorFactory.create(threadFactory);
    }

    @Override // unnamed.Scheduler2.TaskWorker
    public TaskHandle schedule(Runnable runnable) {
        return schedule(runnable, 0L, null);
    }

    @Override // unnamed.Scheduler2.TaskWorker
    public TaskHandle schedule(Runnable runnable, long delay, TimeUnit timeUnit) {
        // After dispose, new work is dropped and a no-op handle is returned.
        if (this.disposed) {
            return NoOpTaskHandle.INSTANCE;
        }
        return scheduleRunnable(runnable, delay, timeUnit, null);
    }

    public ScheduledTask scheduleRunnable(Runnable runnable, long delay, TimeUnit timeUnit, TaskGate taskGate) {
        NullChecks.requireNonNull(runnable, "run is null");
        ScheduledTask scheduled = new ScheduledTask(runnable, taskGate);
        // If the gate refuses the task it is returned without ever being submitted.
        if (taskGate != null && !taskGate.add(scheduled)) {
            return scheduled;
        }
        try {
            // Zero or negative delay runs at once, so a null time unit is fine for immediate
            // tasks.
            scheduled.setFuture(delay <= 0 ? this.executor.submit((Callable) scheduled) : this.executor.schedule((Callable) scheduled, delay, timeUnit));
        } catch (RejectedExecutionException e) {
            // A rejected task is taken back out of the gate and reported; the returned task has no
            // future.
            if (taskGate != null) {
                taskGate.remove(scheduled);
            }
            CommonUtils.reportError(e);
        }
        return scheduled;
    }

    @Override // unnamed.TaskHandle
    public void dispose() {
        // Repeat calls do nothing, so shutdownNow runs only once.
        if (this.disposed) {
            return;
        }
        this.disposed = true;
        this.executor.shutdownNow();
    }
}
