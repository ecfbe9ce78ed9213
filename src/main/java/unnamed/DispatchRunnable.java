package unnamed;

public final class DispatchRunnable implements Runnable {

    public final PresenterHost owner;

    public DispatchRunnable(PresenterHost owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Each run dispatches a new task built on the same owner.
        this.owner.dispatcher.dispatch(new LoadItemsTask(this.owner));
    }
}
