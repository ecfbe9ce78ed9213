package unnamed;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Retrofit callback that hands each answer on as an {@link ApiResponse}. Controllers override
 * {@code onResponse(Call, ApiResponse)} and {@code onFailure(Call, Throwable)}; screens that only
 * want the decoded body override the plain methods instead ({@code onResponse(Object)},
 * {@code onError}, {@code onFailure(Throwable)}, {@code onNetNotConnected}, {@code onDone}), which
 * the default handling below calls.
 */
public abstract class ResponseCallback<T> implements retrofit2.Callback<T>, HomeDataCallback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        onResponse(call, new ApiResponse<>(response));
    }

    /**
     * Default: a successful answer with a body goes to onResponse(body), anything else to
     * onError(code, message read from the error body), then onDone.
     */
    public void onResponse(Call<T> call, ApiResponse<T> response) {
        if (response.isSuccessful() && response.body != null) {
            onResponse(response.body);
        } else {
            onError(response.code(), ErrorBodyParser.message(response));
        }
        onDone();
    }

    /**
     * Default: a cancelled call only ends with onDone; with no network the failure is reported as
     * onNetNotConnected, otherwise as onFailure(t).
     */
    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (call == null || !call.isCanceled()) {
            if (t instanceof IOException && !RequestHelper.isNetworkAvailable()) {
                onNetNotConnected();
            } else {
                onFailure(t);
            }
        }
        onDone();
    }

    @Override
    public void onResponse(T body) {
    }

    @Override
    public void onError(int code, String message) {
    }

    @Override
    public void onDone() {
    }

    public void onFailure(Throwable t) {
    }

    public void onNetNotConnected() {
    }
}
