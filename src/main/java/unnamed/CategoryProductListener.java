/*
 * Routes clicks from one category's list items to the outer CategoryAdapter's listener. Promo
 * clicks become catalog tracking events, item clicks report a position, and product clicks are
 * ignored.
 */
package unnamed;

import com.syrira.apps.data.models.v2.CategoryModel;
import com.syrira.apps.data.models.v2.ProductModel;

public class CategoryProductListener implements CategoryItemListener {

    public final CategoryAdapter.ToggleProductHolder parentFragment;
    public final CategoryModel category;

    public CategoryProductListener(CategoryAdapter.ToggleProductHolder parentFragment, CategoryModel category) {
        this.parentFragment = parentFragment;
        this.category = category;
    }

    @Override
    public void onPromoClick(String promoURL, String promoName) {
        final CategoryAdapter outer = parentFragment.getOuter();
        // A promo entry opens the catalog listing it names.
        outer.listener.trackCatalogEvent(promoURL, promoName);
    }

    @Override
    public void onProductClick(int categoryPosition, ProductModel product, CategoryModel category) {
        // just do nothing
    }

    @Override
    public void onItemClick(int position) {
        final CategoryAdapter outer = parentFragment.getOuter();
        // The category reported is the one captured at construction, so every item click from this
        // listener names the same category.
        outer.listener.onProductClicked(category, position);
    }

}
