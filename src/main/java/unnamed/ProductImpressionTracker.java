/*
 * Reports product-list analytics under a screen name. Impressions are batched: duplicates by
 * product id are dropped, and at most seven wait before being sent. Each new impression schedules
 * a flush through AnalyticsFlusher. flush sends pending impressions and view items and then
 * empties both lists, so each is sent only once.
 */
package unnamed;

import com.syrira.apps.data.models.search.Product;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ProductImpressionTracker extends AnalyticsTracker2 {

    public static final String tag = AppUtils2.buildTag(ProductImpressionTracker.class, new StringBuilder(), " ");

    public List<ProductImpression> productImpressions = new ArrayList<>();
    public List<ViewItemData> viewItems = new ArrayList<>();
    public Set<String> trackedIds = new HashSet<>();
    /** Search keywords already reported by this tracker. */
    public Set<String> trackedKeywords = new HashSet<>();
    /** The list the products are shown in, e.g. "Search". */
    public String screenName = "Search";

    /** Names the list the products are shown in and reports the screen as opened. */
    public void setScreenName(String screenName) {
        this.screenName = screenName;
        // Reports the screen under its new name before any impression uses that name.
        track(screenName);
    }

    /** Reports a tapped product of the list. */
    public void trackProductClick(Product product) {
        try {
            getClient().pushProductClick(ProductEventFactory.fromProduct(product), screenName);
        } catch (IllegalMonitorStateException | IllegalArgumentException | ClassCastException | NullPointerException | UnsupportedOperationException ex) {
        }
    }

    public void trackClick(Product product) {
        trackProductClick(product);
    }

    @Override
    public void flush() {
        super.flush();

        if (productImpressions.size() > 0) {
            getClient().logImpressions(productImpressions);
            productImpressions.clear();
        }
        if (viewItems.size() > 0) {
            getClient().logViewItems(viewItems);
            viewItems.clear();
        }

        RemoteConfigFetcher.fetchedKeys.clear();
    }

    public final void flushImpressions() {
        getClient().logImpressions(productImpressions);
        // Sends even when the list is empty, unlike flush, which skips empty lists.
        productImpressions.clear();
    }

    public void trackProductView(Product product) {
        try {
            // The list name is always "Search" here, whatever screenName holds.
            getClient().logViewItem(ProductEventFactory.createViewItem(product), "Search");
        } catch (IllegalMonitorStateException | IllegalArgumentException | ClassCastException | NullPointerException | UnsupportedOperationException ex) {
        }
    }

    public void trackImpression(int order, Product product) {
        try {
            // The id is marked seen before the impression is built. If building it throws one of
            // the caught exceptions, the product still counts as seen and is never retried.
            if (seenProductIds.contains(product.getId())) {
                return;
            }
            seenProductIds.add(product.getId());

            // When seven impressions are already waiting, the eighth first sends those seven, then
            // starts a new batch with itself.
            if (productImpressions.size() < 7) {
                ProductImpression productImpression = ProductImpression.create(product, screenName, order);
                productImpressions.add(productImpression);
            } else {
                this.flushImpressions();
                ProductImpression productImpression = ProductImpression.create(product, screenName, order);
                productImpressions.add(productImpression);
            }

            AnalyticsFlusher.scheduleFlush(this);

        } catch (IllegalMonitorStateException | IllegalArgumentException | ClassCastException | NullPointerException | UnsupportedOperationException ex) {
        }
    }
}
