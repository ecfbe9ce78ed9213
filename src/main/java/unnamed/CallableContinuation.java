/*
 * Adapts a Callable to a Tasks Continuation: when then is called for the preceding Task, it runs
 * the callable and returns its value without looking at the task.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Callable;

public class CallableContinuation implements Continuation {
   public final Callable callable;

   public CallableContinuation(TaskOwner owner, Callable callable) {
      this.callable = callable;
   }

   @Override
   public Object then(Task task) throws Exception {
      return this.callable.call();
   }
}
