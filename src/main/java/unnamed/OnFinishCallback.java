package unnamed;

/**
 * Callback that receives one value when an operation finishes.
 */
public interface OnFinishCallback<T> {

    void accept(T value);

    /** The same call under the name the home screen's drawer uses. */
    default void onFinish(T value) {
        accept(value);
    }

    /** The same call under the name the dialog listeners use. */
    default void invoke(T value) {
        accept(value);
    }

}
