/*
 * A BaseSource subclass whose constructor ignores the upstream source it is given.
 */
package unnamed;

public final class WrappedSource extends BaseSource {

    public WrappedSource(final UpstreamSource source) {
    }

}
