package unnamed;

import retrofit2.Call;
import retrofit2.Response;

/**
 * A Retrofit callback that receives the answer as an {@link ApiResponse}, also used as a plain
 * completion callback (run / onComplete) by screens that only wait for work to finish.
 */
public interface Callback<T> extends retrofit2.Callback<T> {

    @Override
    default void onResponse(Call<T> call, Response<T> response) {
        onResponse(call, new ApiResponse<>(response));
    }

    default void onResponse(Call<T> call, ApiResponse<T> response) {
        onComplete();
    }

    @Override
    default void onFailure(Call<T> call, Throwable t) {
        onComplete();
    }

    /** Runs when the awaited work is done; by default the same as {@link #run()}. */
    default void onComplete() {
        run();
    }

    default void run() {
    }
}
