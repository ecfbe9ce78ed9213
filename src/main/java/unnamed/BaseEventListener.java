/*
 * Marker interface that adds no members to EventListenerBase.
 */
package unnamed;

public interface BaseEventListener extends EventListenerBase {
}
