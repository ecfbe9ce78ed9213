/*
 * A thread that runs its target, then reads its own priority, id and name and discards the
 * results.
 */
package unnamed;

public class NamedThread extends Thread {
    public NamedThread(Runnable target) {
        super(target);
    }

    @Override
    public void run() {
        super.run();
        getPriority();
        getId();
        getName();
    }
}
