package unnamed;

import com.syrira.apps.data.models.v2.GooglePulsaObject;

public class PulsaTrackingTask extends BackgroundTask {

    public final AnalyticsTracker tracker;
    public final GooglePulsaObject pulsaObject;

    public PulsaTrackingTask(AnalyticsTracker tracker, GooglePulsaObject pulsaObject) {
        this.tracker = tracker;
        this.pulsaObject = pulsaObject;
    }

    @Override
    public void run() {
        // run() is called directly, on the payment page's UI thread, so its priority is left as it is.
        try {
            if (pulsaObject.getGtmPulsaProduct() == null) {
                return;
            }
            final GtmProduct product = pulsaObject.getGtmPulsaProduct();
            // The done flag sends the checkout step 2 event at most once per pulsa object. It is
            // set only after the send returns without throwing.
            if (product == null || pulsaObject.isCheckoutStep2Done()) {
                return;
            }
            GtmEcommerceTracker.getInstance().sendCheckoutStep(product,
                    2, "Pulsa");
            pulsaObject.checkoutStep2Done();
            String tag = tracker.tag;
        } catch (Exception e) {
            String tag = tracker.tag;
        }
    }
}
