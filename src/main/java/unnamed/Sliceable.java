/*
 * An ItemIterable that can also return a slice chosen by an int argument.
 */
package unnamed;

public interface Sliceable<T> extends ItemIterable<T>
{
    ItemIterable<T> slice(int i);
}
