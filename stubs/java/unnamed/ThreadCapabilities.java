// Stand-in for Realm (io.realm.internal.android.AndroidCapabilities; Realm's native core does not
// load on the JVM): part of the in-memory store, under the name the app's renamed code gives it.
package unnamed;

import android.os.Looper;

import io.realm.internal.Capabilities;

/**
 * What the thread that opened a Realm can do (Realm's AndroidCapabilities): change notifications
 * need the thread to have a Looper.
 */
public class ThreadCapabilities implements Capabilities {
    public final Looper looper;

    public ThreadCapabilities() {
        this.looper = Looper.myLooper();
    }

    @Override
    public void checkCanDeliverNotification(String exceptionMessage) {
        if (looper == null) {
            throw new IllegalStateException(exceptionMessage
                    + " Realm cannot be automatically updated on a thread without a looper.");
        }
    }

    @Override
    public boolean isMainThread() {
        return looper != null && looper == Looper.getMainLooper();
    }
}
