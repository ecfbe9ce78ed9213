/*
 * Tracker subclass whose reset only runs the inherited reset.
 */
package unnamed;

public class BaseResettable extends AnalyticsTracker2 {
    @Override
    public void reset() {
        super.reset();
    }
}
