package unnamed;

/**
 * Holds the controller whose state a deferred call sets.
 */
public class ShadowDrawerHost {
    public Controller controller;
}
