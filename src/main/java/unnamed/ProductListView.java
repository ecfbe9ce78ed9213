/*
 * Product list view contract extending BaseView; every callback takes an int filter alongside any
 * payload.
 */
package unnamed;

import java.util.List;

public interface ProductListView extends BaseView {
    void showCategoryProducts(int filter, List<CartProductData> list);

    void showEmptyState(int filter);

    void showProgress(int filter);

    void updateWishlistState(int filter, boolean inWishlist);
}
