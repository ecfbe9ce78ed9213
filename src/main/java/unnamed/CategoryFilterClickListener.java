package unnamed;

import android.view.View;

import com.syrira.apps.data.models.search.CategoryFilter;
import com.syrira.apps.data.models.search.Filter;
import com.syrira.apps.data.models.search.Radio;
import com.syrira.apps.data.models.search.Type;
import com.syrira.apps.ui.activities.SearchActivity;

/**
 * A tapped category suggestion of the search screen searches the current keyword within that
 * category: the category becomes the only filter and paging starts again.
 */
public class CategoryFilterClickListener implements View.OnClickListener {
    public final CategoryFilterAdapter adapter;
    public final int position;

    public CategoryFilterClickListener(CategoryFilterAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (!(v.getContext() instanceof SearchActivity) || position >= adapter.filters.size()) {
            return;
        }
        SearchActivity activity = (SearchActivity) v.getContext();
        CategoryFilter category = adapter.filters.get(position);
        activity.filters.clear();
        activity.filters.add(new Filter()
                .withCode("category")
                .withType(new Type().withRadio(new Radio().withValue(category.getId()))));
        activity.searchRequest.setFilters(activity.filters);
        activity.filterButton1Icon.setVisibility(View.VISIBLE);
        activity.page = 1;
        activity.searchByKeyword(false, activity.page, activity.pageSize);
    }
}
