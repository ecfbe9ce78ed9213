package unnamed;

/**
 * Marker of the objects that watch what the user sees or does (trackers); it has no members of
 * its own.
 */
public interface DataObserver {
}
