package unnamed;

import android.view.View;

import com.syrira.apps.ui.activities.SearchActivity;

/** Empty search field: shows the search widget and history instead of the result list. */
public class ShowSearchWidgetRunnable implements Runnable {

    public final SearchActivity activity;

    public ShowSearchWidgetRunnable(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.searchWidgetWrapper.setVisibility(View.VISIBLE);
        activity.historyWrapper.setVisibility(View.VISIBLE);
        activity.resultsList.setVisibility(View.GONE);
        activity.filterBar.setVisibility(View.GONE);
        activity.emptyView.setVisibility(View.GONE);
    }
}
