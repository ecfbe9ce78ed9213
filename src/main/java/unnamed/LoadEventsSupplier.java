package unnamed;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/**
 * Task that loads the events of one batch from the uploader's event store.
 */
public final class LoadEventsSupplier implements SynchronizationGuard.CriticalSection {
  public final EventBatchUploader component;
  public final TransportContext argument;

  @Override
  public Object execute() {
    return this.component.eventStore.loadBatch(this.argument);
  }

  public LoadEventsSupplier(EventBatchUploader component, TransportContext argument) {
    this.component = component;
    this.argument = argument;
  }
}
