/*
 * Callback for an asynchronous request that gets a typed response, an error code with its message,
 * or a completion signal.
 */
package unnamed;

public interface ResponseCallback3<T> {
    void onDone();
    void onError(int code, String message);
    void onResponse(T data);
}
