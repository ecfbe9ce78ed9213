/*
 * Handles clicks for one category row by passing that category to the outer adapter's listener as
 * a view-all request.
 */
package unnamed;

import android.view.View;

import com.syrira.apps.data.models.v2.CategoryModel;

public class CategoryClickListener implements View.OnClickListener {

        public final CategoryAdapter.ToggleProductHolder holder;
        public final CategoryModel cat;

        public CategoryClickListener(
                CategoryAdapter.ToggleProductHolder holder, CategoryModel cat) {
            this.holder = holder;
            this.cat = cat;
        }

        @Override
        public void onClick(View v) {
            // The listener is read from the holder's outer adapter when the click happens, not
            // when the handler is built.
            holder.getOuter().listener.onViewAllClicked(cat);
        }
    }
