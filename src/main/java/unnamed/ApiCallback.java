package unnamed;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Outcome callback of an API request. Screens and presenters implement the outcome methods
 * (onSuccess / onResponseSuccessful, onResponseNotSuccessful, onNullResponse, onFailure,
 * onNetNotConnected, onDone); controllers may also hand an ApiCallback straight to Retrofit, where
 * it receives the answer as an {@link ApiResponse} and by default routes it to those methods.
 * Every method has a default so each user implements only what it needs.
 */
public interface ApiCallback<T> extends retrofit2.Callback<T> {

    @Override
    default void onResponse(Call<T> call, Response<T> response) {
        onResponse(call, new ApiResponse<>(response));
    }

    default void onResponse(Call<T> call, ApiResponse<T> response) {
        if (response == null) {
            onNullResponse();
        } else if (response.isSuccessful()) {
            if (response.body != null) {
                onSuccess(response.body);
            } else {
                onNullResponse();
            }
        } else {
            String error = ErrorBodyParser.read(response.errorBody);
            if (error != null) {
                onResponseNotSuccessful(error);
            } else {
                onNullResponse();
            }
        }
        onDone();
    }

    @Override
    default void onFailure(Call<T> call, Throwable t) {
        if (call == null || !call.isCanceled()) {
            if (!RequestHelper.isNetworkAvailable()) {
                onNetNotConnected();
            } else {
                onFailure(t);
            }
        }
        onDone();
    }

    /** A successful answer with a body; by default passed on to onResponseSuccessful. */
    default void onSuccess(T response) {
        onResponseSuccessful(response);
    }

    default void onResponseSuccessful(T response) {
    }

    default void onLoginResponseSuccess(T response) {
    }

    default void onResponseNotSuccessful(String errorBody) {
    }

    default void onNullResponse() {
    }

    default void onFailure(Throwable t) {
    }

    default void onNetNotConnected() {
    }

    default void onDone() {
    }
}
