/*
 * A thread pool for CPU-bound work whose class-wide pool size is computed once from the core
 * count. Each worker briefly takes a shared lock before it runs a task. Tasks wait in a bounded
 * queue of 100, and once that queue is full and the pool is at its maximum, further submissions
 * are rejected. submitTask wraps each task in RunnableTask before submitting it.
 */
package unnamed;

import java.io.File;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Pattern;

public class CpuThreadPoolExecutor extends ThreadPoolExecutor {

    public static final int CPU_POOL_SIZE;

    static {
        int cpuCount = getCPUCoreCount();
        // Two threads per core plus one, so 4 cores give 9; a count of zero or less gives 1.
        CPU_POOL_SIZE = cpuCount > 0 ? 1 + cpuCount * 2 : 1;
    }

    public ReentrantLock lock = new ReentrantLock();
    public Condition condition = lock.newCondition();

    public CpuThreadPoolExecutor(int coreCount, int maxSize) {
        super(coreCount, maxSize, 0L, TimeUnit.MILLISECONDS, new ArrayBlockingQueue<Runnable>(100));
    }

    @Override
    public void beforeExecute(Thread t, Runnable r) {
        super.beforeExecute(t, r);
        // Taking the lock and releasing it at once makes a worker wait while another holder keeps
        // the lock, so holding it outside the pool pauses the start of new tasks.
        lock.lock();
        lock.unlock();
    }

    public Future<?> submitTask(Runnable task) {
        return super.submit(new RunnableTask(task));
    }

    private static int getCPUCoreCount() {
        // Gets the number of available cores
        int cpuCount;
        Pattern pattern = Pattern.compile("cpu[0-9]+");
        try {
            // Get directory containing CPU info
            File dir = new File("/sys/devices/system/cpu/");
            // Filter to only list the devices we care about

            File[] files = dir.listFiles(new CpuFileFilter(pattern));

            // Return the number of cores (virtual CPU devices)
            cpuCount = files != null ? files.length : 0;
        } catch (SecurityException e) {
            cpuCount = 0;
        }

        // A null listing, a security error or no matching entries all fall back to the runtime's
        // processor count.
        if (cpuCount <= 0) {
            //Fallback method
            cpuCount = Runtime.getRuntime().availableProcessors();
        }

        return cpuCount;
    }
}
