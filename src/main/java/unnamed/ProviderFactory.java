/*
 * Generic interface with no methods; an implementer only fixes the type parameter T.
 */
package unnamed;

public interface ProviderFactory<T> {
}
