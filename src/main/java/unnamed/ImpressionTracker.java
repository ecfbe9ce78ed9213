/*
 * Buffers product and promotion impressions and, on reset, pushes each non-empty batch through the
 * analytics client and empties it; product clicks from search are pushed at once instead.
 */
package unnamed;

import com.syrira.apps.data.models.search.Product;

import java.util.ArrayList;
import java.util.List;

public class ImpressionTracker extends AnalyticsTracker2 {
    public static final String TAG = AppUtils2.buildTag(ImpressionTracker.class, new StringBuilder(), " ");
    public List<ProductImpression> pendingImpressions = new ArrayList<>();
    public List<ViewItemData> pendingPromotions = new ArrayList<>();

    @Override
    public void reset() {
        super.reset();
        if (pendingImpressions.size() > 0) {
            flushImpressions();
        }
        if (pendingPromotions.size() > 0) {
            // The promotion push runs synchronously, so clearing the list right after it doesn't
            // affect what was sent.
            getClient().pushPromotionImpressions(pendingPromotions);
            pendingPromotions.clear();
        }
        // Runs on every reset, even when both lists were already empty.
        RemoteConfigFetcher.fetchedKeys.clear();
    }

    public final void flushImpressions() {
        getClient().pushProductImpressions(pendingImpressions);
        pendingImpressions.clear();
    }

    /**
     * Exceptions of the listed types are swallowed, so a product whose click event can't be built
     * is not tracked and doesn't reach the caller.
     */
    public void trackProductClick(final String searchTag, final Product product) {
        try {
            getClient().pushProductClick(ProductEventFactory.fromProduct(product), searchTag);
        } catch (IllegalMonitorStateException | IllegalArgumentException | ClassCastException | NullPointerException | UnsupportedOperationException e) {
        }
    }
}
