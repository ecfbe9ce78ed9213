/*
 * Declares a callback that receives one value of type T.
 */
package unnamed;

public interface OnFinishCallback<T> {

    void accept(T value);

}
