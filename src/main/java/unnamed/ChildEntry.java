package unnamed;

/**
 * A child entry of a composite holder.
 */
public interface ChildEntry {
}
