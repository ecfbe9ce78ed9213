/*
 * Starts one background HandlerThread when it is first needed and posts work to it. All access
 * goes through one lock. post creates the thread on first use, and openCount must already be
 * positive by then.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

public class CameraThread {
    public static CameraThread instance;

    public int openCount = 0;
    public final Object lock = new Object();
    public HandlerThread thread; // thread handler

    public Handler handler;

    public final void ensureHandler() {
        synchronized (lock) {
            if (handler == null) {
                // With openCount at zero or below, the call throws IllegalStateException instead
                // of starting the thread.
                if (openCount <= 0) {
                    throw new IllegalStateException("CameraThread is not open");
                }
                // 初始化线程
                thread = new HandlerThread("CameraThread"); 
                thread.start();
                handler = new Handler(thread.getLooper());
            }
        }
    }

    public void post(Runnable runnable) {
        synchronized (lock) {
            // ensureHandler takes the same lock again; Java monitors are reentrant, so this does
            // not block.
            ensureHandler();
            handler.post(runnable);
        }
    }
    
}
