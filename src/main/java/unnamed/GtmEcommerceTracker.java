package unnamed;

/**
 * Enhanced e-commerce steps of the e-service (pulsa) purchase, reported through the
 * application's Tag Manager client.
 */
public class GtmEcommerceTracker {
    private static final GtmEcommerceTracker INSTANCE = new GtmEcommerceTracker();

    public static GtmEcommerceTracker getInstance() {
        return INSTANCE;
    }

    /** Reports that the product reached the given checkout step of the named list. */
    public void sendCheckoutStep(GtmProduct product, int step, String list) {
        AnalyticsTracker2.getClient().pushCheckoutOrder(product, step, list);
    }
}
