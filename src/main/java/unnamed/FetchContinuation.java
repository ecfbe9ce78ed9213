package unnamed;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Continuation of a successful Remote Config fetch, as FirebaseRemoteConfig.fetch(long) chains
 * it: the fetch's result is dropped and the task completes with no value. Activation is left to
 * the caller.
 */
public final class FetchContinuation implements SuccessContinuation<Void, Void> {
    public static final FetchContinuation INSTANCE = new FetchContinuation();

    private FetchContinuation() {
    }

    @Override
    public Task<Void> then(Void fetchResult) {
        return Tasks.forResult(null);
    }
}
