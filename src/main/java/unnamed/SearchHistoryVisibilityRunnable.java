package unnamed;

import android.view.View;

import com.syrira.apps.ui.activities.SearchActivity;

/** Shows or hides the search screen's recent searches box and its history section. */
public class SearchHistoryVisibilityRunnable implements Runnable {

    public final SearchActivity activity;
    public final boolean visible;

    public SearchHistoryVisibilityRunnable(SearchActivity activity, boolean visible) {
        this.activity = activity;
        this.visible = visible;
    }

    @Override
    public void run() {
        activity.searchHistoryWrapper.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            activity.historyWrapper.setVisibility(View.VISIBLE);
        }
    }
}
