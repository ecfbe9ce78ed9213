package unnamed;

public class AnalyticsTracker extends AnalyticsTracker2 {
    public String tag = AppUtils2.appendClassName(AnalyticsTracker.class, new StringBuilder(), " ");

    @Override
    public void reset() {
        super.reset();
        // Also empties the shared fetchedKeys collection, after the parent state is reset.
        RemoteConfigFetcher.fetchedKeys.clear();
    }
}
