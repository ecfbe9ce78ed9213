/*
 * When run, passes a new LoadItemsTask for the owner to the owner's synchronizer critical section.
 */
package unnamed;

public final class DispatchRunnable implements Runnable {

    public final EventBatchUploader owner;

    public DispatchRunnable(EventBatchUploader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.synchronizer.runCriticalSection(new LoadItemsTask(this.owner));
    }
}
