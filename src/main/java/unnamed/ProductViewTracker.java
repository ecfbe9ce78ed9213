/*
 * Background task that turns a viewed-product history entry into a product model and tracks it as
 * a product event under "Search" on the shared analytics client, logging any exception instead of
 * rethrowing it.
 */
package unnamed;

import com.syrira.apps.data.models.v2.ProductModel;
import com.syrira.apps.data.models.v2.ProductViewHistoryModel;

public class ProductViewTracker extends BackgroundTask {
    public final ProductViewHistoryModel productViewHistory;

    public ProductViewTracker(ProductImpressionTracker productImpressionTracker, ProductViewHistoryModel productViewHistoryModel) {
        this.productViewHistory = productViewHistoryModel;
    }

    @Override
    public void run() {
        // Runs at background thread priority so building and tracking the event gives way to
        // foreground threads.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        try {
            AnalyticsClient analyticsClient = AnalyticsTracker2.getClient();
            ProductModel product = new ProductModel();
            product.pSku = this.productViewHistory.getProductSku();
            product.pTitle = this.productViewHistory.getProductName();
            product.pBrand = this.productViewHistory.getProductBrand();
            product.pCategoryName = this.productViewHistory.getProductName();
            product.pPrice = this.productViewHistory.getProductPrice();
            analyticsClient.track(ProductEventFactory.createProductEvent(product), "Search");
        } catch (Exception e) {
            String tag = ProductImpressionTracker.tag;
            // Failures are only logged under the impression tracker's tag, so a lost event is not
            // reported to the caller.
            android.util.Log.e(tag, "Failed to send product view event", e);
        }
    }
}
