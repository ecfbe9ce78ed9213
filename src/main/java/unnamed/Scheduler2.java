/*
 * Minimal scheduler. Each schedule call creates a fresh Worker, wraps the runnable in a
 * ScheduledTask bound to that worker, and returns the task as its Disposable. When the runnable
 * finishes, the task disposes its worker, so each worker serves exactly one task.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.ObjectHelper;

import java.util.concurrent.TimeUnit;

public abstract class Scheduler2 {

    public abstract Worker createWorker();

    public static final class ScheduledTask implements Disposable, Runnable {

        public final Runnable task;
        public final Worker worker;
        public Thread runnerThread;

        public ScheduledTask(Runnable task, Worker worker) {
            this.task = task;
            this.worker = worker;
        }

        @Override
        public void run() {
            // The running thread is recorded so that dispose can tell a self-dispose after
            // completion from a cancel made by another thread.
            runnerThread = Thread.currentThread();
            try {
                task.run();
            } finally {
                dispose();
                runnerThread = null;
            }
        }

        @Override
        public void dispose() {
            // When called on the task's own thread for a ScheduledExecutorWorker, the executor is
            // shut down directly instead of calling the worker's dispose. shutdown lets queued
            // work finish and does not interrupt the current thread.
            if (runnerThread == Thread.currentThread() && worker instanceof ScheduledExecutorWorker) {
                ScheduledExecutorWorker sw = (ScheduledExecutorWorker) worker;

                if (!sw.disposed) {
                    sw.disposed = true;
                    sw.executor.shutdown();
                }
                return;
            }

            worker.dispose();
        }

        @Override
        public boolean isDisposed() {
            return worker.isDisposed();
        }

    }

    public Disposable schedule(Runnable run) {
        return schedule(run, 0L, TimeUnit.NANOSECONDS);
    }

    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
        final Worker w = createWorker();

        // The null check runs after createWorker, so a null runnable still creates a worker before
        // it throws.
        ObjectHelper.requireNonNull(run, "run is null");

        ScheduledTask task = new ScheduledTask(run, w);

        w.schedule(task, delay, unit);

        return task;
    }

    public abstract static class Worker implements Disposable {

        public Disposable schedule(Runnable run) {
            return schedule(run, 0L, TimeUnit.NANOSECONDS);
        }

        public abstract Disposable schedule(Runnable run, long delay, TimeUnit unit);

        /**
         * Returns wall-clock time in the requested unit at millisecond resolution; for example,
         * SECONDS drops the part below one second.
         */
        public long now(TimeUnit unit) {
            return unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
        }
    }

}
