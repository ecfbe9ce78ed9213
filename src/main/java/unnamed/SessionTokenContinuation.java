/*
 * Runs after a token task completes. On success it takes the body string from the ResultWrapper
 * result, saves it through the presenter's session store and returns true. On failure it saves
 * nothing and returns false.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class SessionTokenContinuation implements Continuation
{
    public final SessionPresenter presenter;

    public SessionTokenContinuation(SessionPresenter sessionPresenter)
    {
        this.presenter = sessionPresenter;
    }

    @Override
    public Object then(Task task)
    {
        SessionPresenter sessionPresenter = this.presenter;

        boolean success = false;
        if (task.isSuccessful()) {
            String token = ((ResultWrapper) task.getResult()).body;
            sessionPresenter.sessionStore.saveToken(token);
            success = true;

        }
        else {
            Exception exception = task.getException();

        }
        return success;

    }
}
