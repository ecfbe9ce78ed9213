/*
 * Empty abstract generic type that carries only its type parameter T.
 */
package unnamed;

public abstract class GenericBase<T> {
}
