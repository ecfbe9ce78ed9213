package unnamed;

/**
 * Tracks events, timings, errors and user properties, and answers whether tracking is on.
 */
public interface Tracker3 {
    void trackEvent(String eventId, int timestamp, String url, int networkStatus, long backgroundEventsLifetime, long vpnVerifyTimestamp, boolean vpnIsRunning, int vpnStatus, String info, String country);

    Session getSession(String url);

    boolean isActive(String info);

    boolean isBlocked(String firefoxSandboxDir);

    boolean isEnabled(String firefoxSandboxDir);

    void trackTiming(String friendExportDir, String category, long filesCount);

    void trackError(String category, String firefoxSandboxDir, String url, String quarkPath, String info, int size, String issueURL);

    void setUserProperty(String firefoxSandboxDir, String propertyId, String deviceId, boolean multisiteFriendId);
}
