package unnamed;

/**
 * A handle whose registration can be disposed.
 */
public interface DisposableHandle {
    void dispose();
}
