package unnamed;

/**
 * A child's handle on its parent, told when the child is cancelled.
 */
public interface ChildHandle {
    /** Returns true when the parent takes the child's cancellation as its own. */
    boolean childCancelled(Throwable cause);
}
