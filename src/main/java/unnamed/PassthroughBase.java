/*
 * Subclass of AnalyticsTracker2 whose reset only calls the superclass reset, so the behavior is
 * unchanged.
 */
package unnamed;

public class PassthroughBase extends AnalyticsTracker2 {
    @Override
    public void reset() {
        super.reset();
    }
}
