package unnamed;

import com.syrira.apps.data.models.v2.CategoryModel;
import com.syrira.apps.data.models.v2.ProductModel;

/**
 * Events of one product of a flash sale list (ProductAdapter3 in a flash sale row): open it,
 * change its cart quantity, drop it from the list, or a generic action with two strings.
 */
public interface FlashProductListener {
    void onProductClick(int position);

    void onCartChange(int newCart, ProductModel product, CategoryModel category);

    void onProductRemoved(int position);

    void onAction(String str, String str2);
}
