/*
 * Callback that takes two arguments and returns one result.
 */
package unnamed;

public interface BinaryInvoker {
   Object invoke(Object first, Object second);
}
