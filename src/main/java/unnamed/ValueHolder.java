/*
 * Abstract base for subclasses that holds one int, fixed at construction.
 */
package unnamed;

public abstract class ValueHolder {

    public final int value;

    public ValueHolder(int value) {
        this.value = value;
    }
}
