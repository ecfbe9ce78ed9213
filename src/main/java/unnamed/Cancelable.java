/*
 * Declares a single cancel operation for work that can be stopped.
 */
package unnamed;

public interface Cancelable {

    void cancel();

}
