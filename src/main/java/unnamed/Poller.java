/*
 * Declares a single poll() method that yields a value of type M.
 */
package unnamed;

public interface Poller<M> {

    M poll();
}
