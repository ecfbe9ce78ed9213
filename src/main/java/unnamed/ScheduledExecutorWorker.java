/*
 * RxJava worker backed by its own scheduled executor built from the given thread factory. Tasks
 * are wrapped in ScheduledRunnable, optionally registered with a container, and submitted at once
 * or after a delay. Disposing shuts the executor down, and later schedule calls return an empty
 * disposable.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableContainer;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.schedulers.ScheduledRunnable;
import io.reactivex.internal.schedulers.SchedulerPoolFactory;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.Callable;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class ScheduledExecutorWorker extends Scheduler2.Worker implements Disposable {
    public volatile boolean disposed;
    public final ScheduledExecutorService executor;

    public ScheduledExecutorWorker(ThreadFactory threadFactory) {
        this.executor = SchedulerPoolFactory.create(threadFactory);
    }

    @Override // unnamed.Scheduler2.Worker
    public Disposable schedule(Runnable runnable) {
        // A zero delay with a null unit takes the immediate submit path, where the unit is never
        // read.
        return schedule(runnable, 0L, null);
    }

    @Override // unnamed.Scheduler2.Worker
    public Disposable schedule(Runnable runnable, long delay, TimeUnit timeUnit) {
        if (this.disposed) {
            return EmptyDisposable.INSTANCE;
        }
        return scheduleRunnable(runnable, delay, timeUnit, null);
    }

    public ScheduledRunnable scheduleRunnable(Runnable runnable, long delay, TimeUnit timeUnit, DisposableContainer taskGate) {
        ObjectHelper.requireNonNull(runnable, "run is null");
        ScheduledRunnable scheduled = new ScheduledRunnable(runnable, taskGate);
        // If the container refuses the task, the wrapper is returned without being submitted.
        if (taskGate != null && !taskGate.add(scheduled)) {
            return scheduled;
        }
        try {
            // Delays of zero or less use submit, so a negative delay runs at once; positive delays
            // use schedule with the given unit.
            scheduled.setFuture(delay <= 0 ? this.executor.submit((Callable) scheduled) : this.executor.schedule((Callable) scheduled, delay, timeUnit));
        } catch (RejectedExecutionException e) {
            // A rejected task, as after shutdownNow, is removed from its container, and the error
            // goes to the global RxJava handler instead of being thrown.
            if (taskGate != null) {
                taskGate.remove(scheduled);
            }
            RxJavaPlugins.onError(e);
        }
        return scheduled;
    }

    @Override // io.reactivex.disposables.Disposable
    public void dispose() {
        // A repeat call returns early; shutdownNow interrupts running tasks and drops queued ones.
        if (this.disposed) {
            return;
        }
        this.disposed = true;
        this.executor.shutdownNow();
    }

    @Override // io.reactivex.disposables.Disposable
    public boolean isDisposed() {
        return this.disposed;
    }
}
