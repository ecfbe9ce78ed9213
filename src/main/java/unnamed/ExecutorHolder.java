/*
 * Builds one ThreadPool with ThreadConstants.DEFAULT, the count 5 and a 5-minute time value. Each
 * argument is passed through NullChecks before the pool is stored.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class ExecutorHolder {
    public final ThreadPool executor;

    public ExecutorHolder() {
        TimeUnit timeUnit = TimeUnit.MINUTES;
        NullChecks.checkArgumentNotNull(timeUnit, "timeUnit");
        ThreadPool threadPool = new ThreadPool(ThreadConstants.DEFAULT, 5, 5L, timeUnit);
        NullChecks.checkArgumentNotNull(threadPool, "delegate");
        this.executor = threadPool;
    }


}
