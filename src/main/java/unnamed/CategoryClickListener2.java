/*
 * A click listener that passes its fixed CategoryModel to onViewAllClicked on the HomeItemListener
 * of the owning holder's adapter; the listener is read from the adapter at click time, not at
 * construction.
 */
package unnamed;

import android.view.View;

import com.syrira.apps.data.models.v2.CategoryModel;

public class CategoryClickListener2 implements View.OnClickListener {
    public final CategoryAdapter.ButtonHolder owner;
    public final CategoryModel category;

    public CategoryClickListener2(CategoryAdapter.ButtonHolder owner, CategoryModel category) {
        this.owner = owner;
        this.category = category;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        CategoryAdapter owner = this.owner.adapter;
        CategoryModel category = this.category;
        HomeItemListener listener = owner.listener;
        listener.onViewAllClicked(category);
    }
}
