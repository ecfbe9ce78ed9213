/*
 * Play services task continuation whose then step returns null for any task it receives.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public class TaskContinuation implements Continuation {
    public TaskContinuation(TaskOwner taskOwner) {
    }

    @Override
    public Object then(Task task) throws Exception {
        return null;
    }
}
