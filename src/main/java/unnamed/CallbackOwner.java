package unnamed;

/**
 * The presenter a registry listener belongs to.
 */
public interface CallbackOwner {
}
