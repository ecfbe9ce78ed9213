/*
 * Skips an id already present in the inherited fetchedKeys collection; otherwise it records the id
 * and then passes it to BannerTracker.track. The listed runtime exceptions from any of these steps
 * are swallowed.
 */
package unnamed;

import androidx.annotation.NonNull;

public class UniqueStringTracker extends RemoteConfigFetcher {

    public static void addUnique(@NonNull String id) {
        try {
            if (fetchedKeys.contains(id)) {
                return;
            }
            // The id is recorded before tracking, so an id whose tracking call throws is still
            // treated as seen.
            fetchedKeys.add(id);
            BannerTracker.track(id);
        } catch (IllegalMonitorStateException | ClassCastException | UnsupportedOperationException | NullPointerException | IllegalArgumentException ignored) {
        }
    }
}
