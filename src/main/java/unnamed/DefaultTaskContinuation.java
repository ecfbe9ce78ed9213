/*
 * A Play services task continuation that ignores the finished task and always returns
 * TaskResults.defaultResult(). The static instance is shared because the class holds no state.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class DefaultTaskContinuation implements Continuation {

    public static final Continuation instance = new DefaultTaskContinuation();

    @Override
    public final Object then(final Task task) throws Exception {
        return TaskResults.defaultResult();
    }
}
