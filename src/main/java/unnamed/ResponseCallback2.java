/*
 * Callback for the outcomes of a remote call: no network, an unsuccessful response with a message,
 * a null body, a failure, and completion.
 */
package unnamed;

public interface ResponseCallback2 {
    void onNetNotConnected();

    void onResponseNotSuccessful(String message);

    void onNullResponse();

    void onFailure(Throwable t);

    void onDone();

}
