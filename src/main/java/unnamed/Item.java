package unnamed;

/**
 * An item that a WrappedItem wraps.
 */
public class Item {
}
