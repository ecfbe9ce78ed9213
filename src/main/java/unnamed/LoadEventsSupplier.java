/*
 * A critical section for SynchronizationGuard: when the guard runs execute(), it loads the stored
 * event batch for one TransportContext from the uploader's event store and returns it as a plain
 * Object.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class LoadEventsSupplier implements SynchronizationGuard.CriticalSection {
  public final EventBatchUploader uploader;
  public final TransportContext batch;

  @Override
  public Object execute() {
    return this.uploader.eventStore.loadBatch(this.batch);
  }

  public LoadEventsSupplier(EventBatchUploader uploader, TransportContext batch) {
    this.uploader = uploader;
    this.batch = batch;
  }
}
