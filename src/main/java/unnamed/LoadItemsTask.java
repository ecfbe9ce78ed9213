package unnamed;

public final class LoadItemsTask implements SynchronizationGuard.Task2 {

  public final BatchRescheduler holder;

  @Override
  public Object run() {
    BatchRescheduler rescheduler = this.holder;
    // Every stored batch is handed back to the scheduler with the value 1.
    for (EventBatch batch : rescheduler.eventStore.loadBatches()) {
      rescheduler.scheduler.schedule(batch, 1);
    }

    return null;
  }

  public LoadItemsTask(BatchRescheduler holder) {
    this.holder = holder;
  }
}
