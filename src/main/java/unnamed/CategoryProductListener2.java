/*
 * Routes cart callbacks raised inside one category button row to the owning adapter. Messages and
 * quantity changes go to the adapter's listener, and product selections go to its cache, which
 * opens the product under the adapter's title.
 */
package unnamed;

import com.syrira.apps.data.models.v2.CategoryModel;
import com.syrira.apps.data.models.v2.ProductModel;

public class CategoryProductListener2 implements CartActionListener {

    public final CategoryAdapter.ButtonHolder owner;
    public final CategoryModel category;

    public CategoryProductListener2(CategoryAdapter.ButtonHolder owner, CategoryModel category) {
        this.owner = owner;
        this.category = category;
    }

    @Override
    public void onMessage(String message, String link) {
        // A button carries a catalog id and its title.
        owner.adapter.listener.trackCatalogEvent(message, link);
    }

    @Override
    public void onProductSelected(int page, ProductModel product, CategoryModel category) {
        // The received category argument is ignored here, and the adapter's title is passed
        // instead.
        CategoryAdapter.getCache(owner.adapter).openProduct(page, product, owner.adapter.title);
    }

    @Override
    public void onQuantityChanged(int resId) {
        // Uses the category captured at construction, paired with the resource id received.
        owner.adapter.listener.onProductClicked(category, resId);
    }
}
