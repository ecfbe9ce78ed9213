package unnamed;

import android.view.View;

import com.syrira.apps.data.models.v2.CategoryModel;

/**
 * The header "see all" of a product row: opens the whole row (its catalog, or the flash sale page)
 * through the page's listener.
 */
public class ToggleSeeAllListener implements View.OnClickListener {

    public final CategoryAdapter.ToggleProductHolder holder;
    public final CategoryModel category;

    public ToggleSeeAllListener(CategoryAdapter.ToggleProductHolder holder, CategoryModel category) {
        this.holder = holder;
        this.category = category;
    }

    @Override
    public void onClick(View view) {
        holder.getOuter().listener.onViewAllClicked(category);
    }
}
