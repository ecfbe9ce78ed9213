/*
 * Result listener for type T whose second type argument is fixed to NoValue.
 */
package unnamed;

public interface ResultCallback2<T> extends ResultListener<T, NoValue> {
}
