package unnamed;

/**
 * Task that loads the events of one batch from the uploader's event store.
 */
public final class LoadEventsSupplier implements SynchronizationGuard.Task2 {
  public final EventBatchUploader component;
  public final EventBatch argument;

  @Override
  public Object run() {
    return this.component.eventStore.loadEvents(this.argument);
  }

  public LoadEventsSupplier(EventBatchUploader component, EventBatch argument) {
    this.component = component;
    this.argument = argument;
  }
}
