package unnamed;

/**
 * An entry of a holder.
 */
public interface HolderEntry {
}
