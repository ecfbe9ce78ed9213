/*
 * Hands a copy of the campaign info to the banner tracker, and drops any of the five listed
 * runtime exception types so the caller carries on.
 */
package unnamed;

public class WindowHelper extends RemoteConfigFetcher {

    public static void dismissQuietly(CampaignInfo info) {
        try {
            BannerTracker.track(StateCopy.copyOf(info));
        } catch (IllegalMonitorStateException | ClassCastException | UnsupportedOperationException | NullPointerException
                | IllegalArgumentException e) {
        }
    }
}
