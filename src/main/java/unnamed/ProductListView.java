package unnamed;

import java.util.List;

/**
 * The int parameter identifies which section each call applies to.
 */
public interface ProductListView extends BaseView {
    void showCategoryProducts(int i, List<CartProductData> list);

    void showEmptyState(int i);

    void showProgress(int i);

    void updateWishlistState(int i, boolean z);
}
