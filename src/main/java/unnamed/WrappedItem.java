/*
 * Holds an item with an int position; wrap sets only the item, leaving position 0.
 */
package unnamed;

public class WrappedItem {
    public Item item;
    public int position;

    public static WrappedItem wrap(Item item) {
        WrappedItem wrapped = new WrappedItem();
        wrapped.item = item;
        return wrapped;
    }
}
