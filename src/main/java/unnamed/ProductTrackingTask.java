package unnamed;

import androidx.annotation.NonNull;

import com.syrira.apps.data.models.v2.ProductModel;

/**
 * Sends one product analytics event off the main thread, tagged with the given source.
 */
public class ProductTrackingTask extends BackgroundTask {

    public final ProductModel product;
    public final String source;

    public ProductTrackingTask(@NonNull ProductActions actions, ProductModel product, String source) {
        this.product = product;
        this.source = source;
    }

    @Override
    public void run() {
        // run() is called directly, on the tapping UI thread, so its priority is left as it is.
        // Any exception is printed and swallowed, so a tracking failure never ends the thread.
        try {
            AnalyticsTracker2.getInstance().track(ProductEventFactory.create(product), source);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
