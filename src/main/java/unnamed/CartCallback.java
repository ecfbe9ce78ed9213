package unnamed;

/**
 * Callback of a cart request (add to cart, quantity update). A successful body is handed to
 * onResponse; the other outcomes are ApiCallback's.
 */
public interface CartCallback<T> extends ApiCallback<T> {

    @Override
    default void onSuccess(T response) {
        onResponse(response);
    }

    default void onResponse(Object response) {
    }
}
