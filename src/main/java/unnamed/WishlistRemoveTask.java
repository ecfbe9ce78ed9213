/*
 * Background task that logs a wishlist remove event with each product's title, then saves each
 * product through CartActions, in two separate passes over the list.
 */
package unnamed;

import android.os.Process;
import android.util.Log;

import com.syrira.apps.data.models.v2.ProductModel;
import com.syrira.apps.ui.activities.WishlistActivity;

import java.util.List;

public class WishlistRemoveTask extends BackgroundTask {


    public final List items;

    /**
     * The host argument is not stored.
     */
    public WishlistRemoveTask(WishlistActivity host, List items) {
        this.items = items;
    }

    @Override
    public void run() {
        // Lowers the priority of the thread that runs this task.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

        try {
            // Every item must be a ProductModel. A failing item stops the remaining work, and the
            // exception is logged.
            for (Object item : this.items) {
                ProductModel product = (ProductModel) item;
                AnalyticsTracker2.getInstance().trackEvent(
                        "wishlist",
                        EventFactory.createEvent("wishlist", "remove", product.pTitle)
                );
            }

            // Saving starts only after every event is tracked, so a failure in the first pass
            // means no product is saved.
            for (Object item : this.items) {
                ProductModel product = (ProductModel) item;
                CartActions.saveProduct(product);
            }
        } catch (Exception e) {
            Log.e("WishlistRemoveTask", "Failed to track or save wishlist products", e);
        }
    }
}
