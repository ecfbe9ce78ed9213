/*
 * Declares a callback that receives a presenter of type T.
 */
package unnamed;

public interface PresenterLifecycle<T> {

    void accept(T presenter);

}
