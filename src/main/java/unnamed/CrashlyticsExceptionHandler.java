/*
 * Handles an uncaught exception by submitting a task to the controller's background worker and
 * then blocking until that task finishes. It holds the controller's monitor throughout, so
 * concurrent crashes on different threads are handled one at a time.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

import java.util.Date;

public class CrashlyticsExceptionHandler implements CrashHandler.Listener {
  public final CrashlyticsController controller;

  public CrashlyticsExceptionHandler(CrashlyticsController controller) {
    this.controller = controller;
  }

  public void handleUncaughtException(ExceptionContext ex, Thread thread, Throwable throwable) {
    CrashlyticsController controller = this.controller;
    synchronized (controller) {
      String message = "Crashlytics is handling uncaught exception \"" + throwable + "\" from thread " + thread.getName();
      Date date = new Date();
      Task task = controller.backgroundWorker.submitTask(
          new UncaughtExceptionTask(controller, date, throwable, thread, ex));
      try {
        // Waiting keeps the crashing thread here until the worker has handled the crash, and any
        // exception from the wait is dropped so this handler does not throw.
        TaskUtils.awaitResult(task);
      } catch (Exception ignored) {
        // failures while waiting for the task are ignored
      }
    }
  }
}
