package unnamed;

import android.view.View;

import com.syrira.apps.data.models.v2.CategoryModel;

/**
 * The header "see all" of a static product row (one that shows only its empty state): opens the
 * row's catalog through the page's listener.
 */
public class ProductSeeAllListener implements View.OnClickListener {

    public final CategoryAdapter.ProductHolder holder;
    public final CategoryModel category;

    public ProductSeeAllListener(CategoryAdapter.ProductHolder holder, CategoryModel category) {
        this.holder = holder;
        this.category = category;
    }

    @Override
    public void onClick(View view) {
        holder.adapter.listener.onViewAllClicked(category);
    }
}
