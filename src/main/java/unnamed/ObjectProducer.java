/*
 * Callback with no arguments that produces an Object each time invoke is called.
 */
package unnamed;

public interface ObjectProducer {
    Object invoke();
}
