/*
 * Marker interface extending DataObserver without adding any methods.
 */
package unnamed;

public interface Tracker extends DataObserver {
}
