package unnamed;

import android.content.Context;

/**
 * Runs a task once on its own named background thread; used for start-up work that must not hold
 * the main thread.
 */
public class BackgroundRunner {
    public final Context context;

    public BackgroundRunner(Context context) {
        this.context = context;
    }

    public Thread run(Runnable task) {
        Thread thread = new Thread(task, "syrira-background");
        thread.setDaemon(true);
        thread.start();
        return thread;
    }
}
