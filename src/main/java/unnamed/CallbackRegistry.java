package unnamed;

/**
 * A registry of callbacks and the listeners it tells.
 */
public interface CallbackRegistry {

    /** A listener the registry tells. */
    interface Listener {
    }
}
