/*
 * Runs scheduled work on the calling thread. The scheduler itself runs a task at once, or after
 * blocking the caller for the delay. Each worker instead queues tasks by due time and sequence,
 * and the thread whose enqueue finds the worker idle drains them. A task scheduled from inside a
 * running task is queued rather than run recursively, and a disposed worker stops draining.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Executes work immediately on the current thread.
 */
public final class ImmediateScheduler extends Scheduler2 {

    public static final ImmediateScheduler instance = new ImmediateScheduler();


    @Override
    public Disposable schedule(Runnable run) {
        ObjectHelper.requireNonNull(run, "run is null");
        run.run();
        // The task has already finished, so the returned disposable has nothing to cancel.
        return EmptyDisposable.INSTANCE;
    }

    @Override
    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
        try {
            // Blocks the calling thread for the full delay before running the task.
            unit.sleep(delay);
            ObjectHelper.requireNonNull(run, "run is null");
            run.run();
        } catch (InterruptedException e) {
            // On interrupt the flag is restored, the error goes to RxJavaPlugins and the task is
            // not run.
            Thread.currentThread().interrupt();
            RxJavaPlugins.onError(e);
        }

        return EmptyDisposable.INSTANCE;
    }

    @Override
    public Scheduler2.Worker createWorker() {
        // Each worker has its own queue and counter, so tasks on different workers are not ordered
        // against each other.
        return new TrampolineWorker();
    }

    public static final class TrampolineWorker extends Scheduler2.Worker implements Disposable {
        public final PriorityBlockingQueue<TimedRunnable> queue;

        public final AtomicInteger wip;

        public volatile boolean disposed;

        /**
         * Grows with each enqueue and breaks ties between tasks with the same due time, keeping
         * them first in, first out.
         */
        public final AtomicInteger sequencer = new AtomicInteger();

        public TrampolineWorker() {
            queue = new PriorityBlockingQueue<TimedRunnable>();
            wip = new AtomicInteger();
        }

        @Override
        public Disposable schedule(Runnable action) {
            return enqueue(action, now(TimeUnit.MILLISECONDS));
        }

        @Override
        public Disposable schedule(Runnable action, long delayTime, TimeUnit unit) {
            long execTime = now(TimeUnit.MILLISECONDS) + unit.toMillis(delayTime);

            // When drained, the DelayedRunnable sleeps until execTime, which blocks the tasks
            // queued behind it on this worker.
            return enqueue(new DelayedRunnable(action, this, execTime), execTime);
        }

        public Disposable enqueue(Runnable action, long execTime) {

            // After dispose, new tasks are dropped without being queued.
            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }

            final TimedRunnable timedRunnable = new TimedRunnable(action, execTime, sequencer.incrementAndGet());
            queue.add(timedRunnable);

            // Only the call that raises wip from 0 drains; others just queue. E.g. A runs on an
            // idle worker (wip 1) and schedules B (wip 2, which returns a RemoveTask handle); the
            // drain runs B, finds the queue empty, sets missed to 2-1=1 and loops, then finds it
            // empty again and reaches 0.
            if (wip.getAndIncrement() == 0) {
                int missed = 1;
                for (;;) {
                    // Disposal seen during draining discards all tasks still queued.
                    if (disposed) {
                        queue.clear();
                        return EmptyDisposable.INSTANCE;
                    }
                    final TimedRunnable polled = queue.poll();

                    if (polled == null) {
                        missed = wip.addAndGet(-missed);
                        if (missed == 0) {
                            break;
                        }
                    } else {
                        // Skips an entry cancelled through RemoveTask after it was polled.
                        if (!polled.disposed) {
                            polled.task.run();
                        }
                    }
                }

                return EmptyDisposable.INSTANCE;
            } else {
                // Disposing this handle cancels the queued task if it has not run yet.
                return Disposables.fromRunnable(new RemoveTask(timedRunnable));
            }
        }

        @Override
        public void dispose() {
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        public final class RemoveTask implements Runnable {

            public final TimedRunnable entry;

            public RemoveTask(TimedRunnable entry) {
                this.entry = entry;
            }

            @Override
            public void run() {
                entry.disposed = true;
                queue.remove(entry);
            }
        }
    }

    public static final class TimedRunnable implements Comparable<TimedRunnable> {
        public final Runnable task;

        public final long execTime;

        public final int sequence;

        public volatile boolean disposed;

        public TimedRunnable(Runnable task, Long execTime, int sequence) {
            this.task = task;
            this.execTime = execTime;
            this.sequence = sequence;
        }

        @Override
        public int compareTo(TimedRunnable o) {
            int timeCompare = Long.compare(execTime, o.execTime);

            if (timeCompare == 0) {
                return Integer.compare(sequence, o.sequence);
            }

            return timeCompare;
        }
    }

    public static final class DelayedRunnable implements Runnable {

        public final Runnable task;

        public final TrampolineWorker worker;

        public final long execTime;

        public DelayedRunnable(Runnable task, TrampolineWorker worker, long execTime) {
            this.task = task;
            this.worker = worker;
            this.execTime = execTime;
        }

        @Override
        public void run() {
            // The worker's disposed flag is checked before and after the sleep, so disposing
            // during the wait skips the task.
            if (!worker.disposed) {
                long delay = execTime - worker.now(TimeUnit.MILLISECONDS);
                if (delay > 0) {
                    try {
                        Thread.sleep(delay);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        RxJavaPlugins.onError(e);
                        return;
                    }
                }
                if (!worker.disposed) {
                    task.run();
                }
            }
        }
    }
}
