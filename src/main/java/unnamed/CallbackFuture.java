/*
 * Adapts a callback-style call to a CompletableFuture. onResponse completes the future normally
 * with the ApiResponse, and onFailure completes it exceptionally with the Throwable, so a waiter
 * sees one or the other.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

import retrofit2.Call;
import retrofit2.CallAdapter;

public class CallbackFuture implements Callback {
    public final CompletableFuture future;

    public CallbackFuture(CallAdapter requestBuilder,
                          CompletableFuture future) {
        this.future = future;
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        future.completeExceptionally(th);
    }

    @Override
    public void onResponse(Call call, ApiResponse response) {
        future.complete(response);
    }
}
