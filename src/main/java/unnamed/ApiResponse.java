package unnamed;

import okhttp3.Headers;
import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * The app's view of one HTTP answer: the decoded body, the unread error body and the raw status
 * line and headers, held in fields so callers read them without going through Retrofit.
 * raw and rawResponse name the same object; callers use either.
 */
public class ApiResponse<T> {
    public final T body;
    public final ResponseBody errorBody;
    public final Raw raw;
    public final Raw rawResponse;

    public ApiResponse(Response<T> response) {
        this.body = response.body();
        this.errorBody = response.errorBody();
        this.raw = new Raw(response.code(), response.message(), response.headers(),
                response.raw() != null ? response.raw().request().url().toString() : null);
        this.rawResponse = this.raw;
    }

    public boolean isSuccessful() {
        return raw.code >= 200 && raw.code < 300;
    }

    /** The decoded body; null for an unsuccessful answer. */
    public T getData() {
        return body;
    }

    public T body() {
        return body;
    }

    public int code() {
        return raw.code;
    }

    public String message() {
        return raw.message;
    }

    public Headers headers() {
        return raw.headers;
    }

    @Override
    public String toString() {
        return "ApiResponse{code=" + raw.code + ", message=" + raw.message + ", url=" + raw.url + ", body=" + body + "}";
    }

    /** Status line and headers of the HTTP answer. */
    public static class Raw {
        public final int code;
        public final String message;
        public final Headers headers;
        public final String url;

        public Raw(int code, String message, Headers headers, String url) {
            this.code = code;
            this.message = message == null ? "" : message;
            this.headers = headers;
            this.url = url;
        }
    }
}
