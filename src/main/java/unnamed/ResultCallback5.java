/*
 * Single-method callback that receives one result of the caller-chosen type S.
 */
package unnamed;

public interface ResultCallback5<S> {
    void onResult(S result);
}
