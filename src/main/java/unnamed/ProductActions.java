package unnamed;

import com.syrira.apps.data.models.v2.ProductModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Analytics of one home page (HomeFragment and its CategoryAdapter): product clicks with the list
 * they came from, and banner impressions, each banner id counted once per page and sent in
 * batches of ten (BannerLoadTask2 fills the batch).
 */
public class ProductActions {

    /** Banner ids whose impression has been queued on this page. */
    public final Set<Long> trackedBannerIds = new HashSet<>();

    /** Impressions waiting to be sent; BannerLoadTask2 sends them ten at a time. */
    public final List<ViewItemData> pendingImpressions = new ArrayList<>();

    /** Reports a click on product, listed under source (e.g. "Home - Flash Sale"). */
    public void trackProductClick(ProductModel product, String source) {
        if (product == null) return;
        new ProductTrackingTask(this, product, source).run();
    }

    /**
     * A product of a list was chosen at position: the click is reported under the list title;
     * opening the product is left to the page's listener.
     */
    public void openProduct(int position, ProductModel product, String source) {
        trackProductClick(product, source);
    }

    /**
     * The cart quantity of a listed product changed to quantity: the product keeps the new
     * quantity, and the change is reported under the list it was made in.
     */
    public void updateCart(int quantity, ProductModel product, String source) {
        if (product == null) return;
        product.pQty = quantity;
        trackProductClick(product, source);
    }
}
