/*
 * Declares no members of its own and inherits everything from AnalyticsTracker2.
 */
package unnamed;

public class ProductDetailController extends AnalyticsTracker2 {
}
