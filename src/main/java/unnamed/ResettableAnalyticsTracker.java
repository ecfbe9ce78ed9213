/*
 * Tracker whose reset also clears the remote config fetcher's shared fetched-keys collection.
 */
package unnamed;

public class ResettableAnalyticsTracker extends AnalyticsTracker2 {

    public ResettableAnalyticsTracker() {
        super();
    }

    @Override
    public void reset() {
        super.reset();
        RemoteConfigFetcher.fetchedKeys.clear();
    }

}
