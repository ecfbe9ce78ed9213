package unnamed;

/**
 * What the in-app browser's page controller is told by the LocationHelper: each new device
 * position, for the page's location requests.
 */
public interface BrowserCallbacks {
    void setLocation(double latitude, double longitude);
}
