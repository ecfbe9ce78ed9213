/*
 * Extends Invokable with the same type parameter and adds no members.
 */
package unnamed;

public interface ValueFuture<V> extends Invokable<V> {

}
