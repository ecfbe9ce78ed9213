/*
 * Callbacks for cart events: a new total cost, a titled message, and a product chosen with its
 * position and category.
 */
package unnamed;

import com.syrira.apps.data.models.v2.CategoryModel;
import com.syrira.apps.data.models.v2.ProductModel;

public interface CartActionListener {
    void onQuantityChanged(int totalCost);

    void onMessage(String title, String desc);

    void onProductSelected(int position, ProductModel product, CategoryModel category);
}
