/*
 * A tracker that records nothing: every tracking call and property call is ignored. Status checks
 * report active, enabled and not blocked, and each session request returns the one shared empty
 * session, whatever the URL.
 */
package unnamed;

public final class NoOpTracker implements Tracker3 {

    /**
     * One instance is shared by all callers, so getSession never creates a new session.
     */
    public static final Session SESSION = new NoOpSession();

    @Override public void trackEvent(String eventId, int timestamp, String url, int networkStatus, long backgroundEventsLifetime, long vpnVerifyTimestamp, boolean vpnIsRunning, int vpnStatus, String info, String country) {}

    @Override public Session getSession(String url) { return SESSION; }

    @Override public boolean isActive(String info) { return true; }

    @Override public boolean isBlocked(String firefoxSandboxDir) { return false; }

    @Override public boolean isEnabled(String firefoxSandboxDir) { return true; }

    @Override public void trackTiming(String friendExportDir, String category, long filesCount) {}

    @Override public void trackError(String category, String firefoxSandboxDir, String url, String quarkPath, String info, int size, String issueURL) {}

    @Override public void setUserProperty(String firefoxSandboxDir, String propertyId, String deviceId, boolean multisiteFriendId) {}

    public static final class NoOpSession implements Session {
        public NoOpSession() {}
    }

}
