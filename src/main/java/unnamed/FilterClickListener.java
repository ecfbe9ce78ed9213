/*
 * Click handler that either opens the filter screen from the search screen or hands the click to
 * FilterActivity's own handler, depending on which constructor built it. Each constructor sets
 * exactly one of the two activity fields and leaves the other null.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.syrira.apps.ui.activities.SearchActivity;
import com.syrira.apps.ui.searchFilter.FilterActivity;

import java.util.ArrayList;

public class FilterClickListener implements View.OnClickListener {
	public final FilterActivity activity;
	/** Set instead of activity on the search screen: its filter button opens the filter screen. */
	public final SearchActivity searchActivity;

	public FilterClickListener(FilterActivity filterActivity) {
		this.activity = filterActivity;
		this.searchActivity = null;
	}

	public FilterClickListener(SearchActivity searchActivity) {
		this.activity = null;
		this.searchActivity = searchActivity;
	}

	@Override
	public void onClick(View view) {
		// The search case takes priority and returns early; otherwise the filter activity handles
		// the click.
		if (searchActivity != null) {
			openFilter(searchActivity);
			return;
		}
		FilterActivity.handleFilterClick(this.activity);
	}

	/** Opens the filter screen with the search's categories, price range and facets (request 123). */
	public static void openFilter(SearchActivity activity) {
		Intent intent = new Intent(activity, FilterActivity.class);
		// Each list is copied into a new ArrayList for its extra. A null value leaves its extra
		// out, so the filter screen finds it absent.
		if (activity.categories != null) {
			intent.putParcelableArrayListExtra("categories", new ArrayList<>(activity.categories));
		}
		if (activity.selectedCategories != null) {
			intent.putStringArrayListExtra("selected_categories", new ArrayList<>(activity.selectedCategories));
		}
		if (activity.stat != null) {
			intent.putExtra("stat", activity.stat);
		}
		if (activity.selectedStat != null) {
			intent.putExtra("selected_stat", activity.selectedStat);
		}
		if (activity.facets != null) {
			intent.putParcelableArrayListExtra("facet", new ArrayList<>(activity.facets));
		}
		if (activity.selectedFacets != null) {
			intent.putParcelableArrayListExtra("selected_facets", new ArrayList<>(activity.selectedFacets));
		}
		// The result comes back to the search activity's onActivityResult with request code 123.
		activity.startActivityForResult(intent, 123);
	}
}
