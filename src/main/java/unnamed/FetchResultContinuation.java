package unnamed;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Continuation of a successful Remote Config fetch for the remote services switches: the fetch's
 * result is dropped and the task completes with no value (see FetchCompleteListener).
 */
public final class FetchResultContinuation implements SuccessContinuation<Void, Void> {
    public static final FetchResultContinuation INSTANCE = new FetchResultContinuation();

    private FetchResultContinuation() {
    }

    @Override
    public Task<Void> then(Void fetchResult) {
        return Tasks.forResult(null);
    }
}
