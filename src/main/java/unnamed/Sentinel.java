package unnamed;

/**
 * A named marker object, compared by identity.
 */
public final class Sentinel {
    public final String name;

    public Sentinel(String name) {
        this.name = name;
    }
}
