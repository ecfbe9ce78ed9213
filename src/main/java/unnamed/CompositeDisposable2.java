package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The screen views a product list has reported ("Category X"): each one added is sent to the
 * analytics as an opened screen; clear() forgets them when the screen goes away.
 */
public class CompositeDisposable2 {
    public final List<String> screens = new ArrayList<>();

    public void add(String screenName) {
        screens.add(screenName);
        try {
            new AnalyticsTracker2().track(screenName);
        } catch (RuntimeException e) {
            // Analytics not ready: the screen is still remembered.
            e.printStackTrace();
        }
    }

    public void clear() {
        screens.clear();
    }
}
