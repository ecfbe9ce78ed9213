package unnamed;

/**
 * Result of a home-feed request: the decoded body, or the HTTP code (-1 for a transport failure)
 * with the message to show; onDone follows either.
 */
public interface HomeDataCallback<T> {
    void onResponse(T response);

    void onError(int code, String message);

    void onDone();
}
