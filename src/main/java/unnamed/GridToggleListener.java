/*
 * Switches a category's product grid between one and two columns each time it is clicked. The
 * choice is stored back on the category.
 */
package unnamed;

import android.view.View;

import com.syrira.apps.R;
import com.syrira.apps.data.models.v2.CategoryModel;

public class GridToggleListener implements View.OnClickListener {

    public final CategoryModel category;
    public final CategoryAdapter.ToggleProductHolder owner;

    public GridToggleListener(CategoryAdapter.ToggleProductHolder owner, CategoryModel category) {
        this.owner = owner;
        this.category = category;
    }

    @Override
    public void onClick(View view) {
        // A value of 2 switches to one column. A value of 1, or any other value, switches to two
        // columns, so an unset type starts in the two-column layout.
        int gridType = category.getGridType();
        int newGridType;
        if (gridType == 1) {
            owner.setColumns(2);
            // The adapter is notified after the column change so that the items bind again in the
            // new layout.
            owner.productList.getAdapter().notifyDataSetChanged();
            owner.toggleView.setImageResource(R.drawable.toggle_single);
            newGridType = 2;
        } else if (gridType == 2) {
            owner.setColumns(1);
            owner.productList.getAdapter().notifyDataSetChanged();
            owner.toggleView.setImageResource(R.drawable.toggle_double);
            newGridType = 1;
        } else {
            owner.setColumns(2);
            owner.productList.getAdapter().notifyDataSetChanged();
            owner.toggleView.setImageResource(R.drawable.toggle_single);
            newGridType = 2;
        }
        // Writing the new type to the model makes the next click switch back the other way.
        category.setGridType(newGridType);
    }
}
