/*
 * Runs as a SynchronizationGuard critical section. It loads every active transport context from
 * the holder's event store and schedules each with the holder's work scheduler, passing 1. It
 * returns null because the caller needs no result.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class LoadItemsTask implements SynchronizationGuard.CriticalSection {

  public final EventBatchUploader holder;

  @Override
  public Object execute() {
    EventBatchUploader rescheduler = this.holder;
    for (TransportContext batch : rescheduler.eventStore.loadActiveContexts()) {
      rescheduler.workScheduler.schedule(batch, 1);
    }

    return null;
  }

  public LoadItemsTask(EventBatchUploader holder) {
    this.holder = holder;
  }
}
