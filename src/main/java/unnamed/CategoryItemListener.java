package unnamed;

import com.syrira.apps.data.models.v2.CategoryModel;
import com.syrira.apps.data.models.v2.ProductModel;

/**
 * Events of the product list inside one home row (ProductAdapter3 in a CategoryAdapter product
 * row): a promo entry, a product with its row, or a plain tap on the item at a position.
 */
public interface CategoryItemListener {
    void onPromoClick(String promoURL, String promoName);

    void onProductClick(int categoryPosition, ProductModel product, CategoryModel category);

    void onItemClick(int position);
}
