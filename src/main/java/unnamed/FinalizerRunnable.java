/*
 * Runs an endless loop that blocks on a queue of NativeResource references, casts each removed
 * reference to NativeObjectReference and calls its a() method.
 */
package unnamed;

import io.realm.internal.NativeObjectReference;
import io.realm.log.RealmLog;

import java.lang.ref.ReferenceQueue;

public class FinalizerRunnable implements Runnable {

    public final ReferenceQueue<NativeResource> referenceQueue;

    public FinalizerRunnable(ReferenceQueue<NativeResource> referenceQueue) {
        this.referenceQueue = referenceQueue;
    }

    @Override
    public void run() {
        //noinspection InfiniteLoopStatement
        while (true) {
            try {
                NativeObjectReference reference = (NativeObjectReference) referenceQueue.remove();
                reference.a();
            } catch (InterruptedException e) {
                // Restores the interrupt flag, logs and leaves the loop, so later references on
                // the queue are no longer handled.
                Thread.currentThread().interrupt();
                RealmLog.a(7, null, "The FinalizerRunnable thread has been interrupted. Native resources cannot be freed anymore");
                return;
            }
        }
    }
}
