/*
 * Creates daemon threads named from a prefix and a running number, with a set priority, and
 * optionally as the NamedThread subclass. The number comes from the AtomicLong this class extends,
 * so names stay unique even when threads are created concurrently.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory2 extends AtomicLong implements ThreadFactory {
    public final String namePrefix;
    public final int priority;
    public final boolean useCustomThread;
    public static final long serialVersionUID = -7789753024099756196L;

    public NamedThreadFactory2(String namePrefix) {
        this.namePrefix = namePrefix;
        // 5 is Thread.NORM_PRIORITY.
        this.priority = 5;
        this.useCustomThread = false;
    }

    public NamedThreadFactory2(String namePrefix, int priority) {
        this.namePrefix = namePrefix;
        this.priority = priority;
        this.useCustomThread = false;
    }

    public NamedThreadFactory2(String namePrefix, int priority, boolean useCustomThread) {
        this.namePrefix = namePrefix;
        this.priority = priority;
        this.useCustomThread = useCustomThread;
    }

    public Thread newThread(Runnable r) {
        // incrementAndGet makes the first name prefix-1, then prefix-2, and so on, e.g. "io-1",
        // "io-2".
        String name = new StringBuilder(this.namePrefix).append('-').append(this.incrementAndGet()).toString();
        Thread t;
        if (this.useCustomThread) {
            t = new NamedThreadFactory2.NamedThread(r, name);
        } else {
            t = new Thread(r, name);
        }

        t.setPriority(this.priority);
        // Daemon threads don't keep the JVM running once only they are left.
        t.setDaemon(true);
        return t;
    }

    public String toString() {
        return AppUtils2.appendSuffix(AppUtils2.startBuilder("RxThreadFactory["), namePrefix, "]");
    }

    /**
     * Differs from Thread only by its class.
     */
    public static final class NamedThread extends Thread {
        public NamedThread(Runnable run, String name) {
            super(run, name);
        }
    }
}
