package unnamed;

/**
 * Combines lw2 with ItemQueue and adds the index mapping that implementers must supply.
 */
public interface FuseableQueue<T>
        extends lw2, ItemQueue {

    int mapIndex(int index);
}
