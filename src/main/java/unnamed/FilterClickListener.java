package unnamed;

import android.view.View;

import com.syrira.apps.ui.searchFilter.FilterActivity;

/**
 * Forwards a click to FilterActivity.handleFilterClick with the stored activity.
 */
public class FilterClickListener implements View.OnClickListener {
	public final FilterActivity activity;

	public FilterClickListener(FilterActivity filterActivity) {
		this.activity = filterActivity;
	}

	@Override
	public void onClick(View view) {
		FilterActivity.handleFilterClick(this.activity);
	}
}
