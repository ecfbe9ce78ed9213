package unnamed;

import java.util.concurrent.CompletableFuture;

public class CallbackFuture implements Callback {
    public final CompletableFuture future;

    public CallbackFuture(RequestBuilder requestBuilder,
                          CompletableFuture future) {
        this.future = future;
    }

    @Override
    public void onFailure(Call2 call, Throwable th) {
        future.completeExceptionally(th);
    }

    @Override
    public void onResponse(Call2 call, ApiResponse response) {
        // Completes the future with the response as received; a non-success response still
        // completes normally rather than exceptionally.
        future.complete(response);
    }
}
