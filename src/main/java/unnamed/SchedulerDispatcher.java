/*
 * Coroutine dispatcher that runs blocks on its own ThreadPoolScheduler built from pool sizes,
 * keep-alive time and name; any block the scheduler rejects is queued on MainDispatcherHolder
 * instead.
 */
package unnamed;

import java.util.concurrent.RejectedExecutionException;

public class SchedulerDispatcher extends ExecutorCoroutineDispatcher {
   public final int corePoolSize;
   public final int maxPoolSize;
   public final long idleTimeNanos;
   public final String schedulerName;
   public ThreadPoolScheduler scheduler;

   /**
    * With bits 1 and 2, for example mask 3, both size arguments are ignored and the defaults are
    * used, while the given name is kept.
    */
   public SchedulerDispatcher(int corePoolSize, int maxPoolSize, String schedulerName, int defaultsMask) {
      super();
      // each set bit of defaultsMask selects the default value for that argument
      corePoolSize = (defaultsMask & 1) != 0 ? SchedulerDefaults.CORE_POOL_SIZE : corePoolSize;
      maxPoolSize = (defaultsMask & 2) != 0 ? SchedulerDefaults.MAX_POOL_SIZE : maxPoolSize;
      // The keep-alive time is always the default; no argument or bit overrides it.
      long defaultIdleTime = SchedulerDefaults.IDLE_WORKER_KEEP_ALIVE_NS;
      // Only the bit selects the default name. Without bit 4 the name passed in is kept.
      schedulerName = (defaultsMask & 4) != 0 ? "DefaultDispatcher" : schedulerName;
      this.corePoolSize = corePoolSize;
      this.maxPoolSize = maxPoolSize;
      this.idleTimeNanos = defaultIdleTime;
      this.schedulerName = schedulerName;
      this.scheduler = new ThreadPoolScheduler(this.corePoolSize, this.maxPoolSize, this.idleTimeNanos, this.schedulerName);
   }

   @Override
   public void dispatch(CoroutineContext context, Runnable block) {
      try {
         ThreadPoolScheduler.dispatchWithDefaults(this.scheduler, block, null, false, 6);
      } catch (RejectedExecutionException e) {
         // A rejected block is not dropped but handed to MainDispatcherHolder's queue.
         MainDispatcherHolder.INSTANCE.enqueue(block);
      }

   }
}
