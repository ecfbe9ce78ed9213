package unnamed;

import android.view.View;

import com.syrira.apps.ui.activities.SearchActivity;

/** Shows or hides the search screen's recently viewed products box and its history section. */
public class ViewHistoryVisibilityRunnable implements Runnable {

    public final SearchActivity activity;
    public final boolean visible;

    public ViewHistoryVisibilityRunnable(SearchActivity activity, boolean visible) {
        this.activity = activity;
        this.visible = visible;
    }

    @Override
    public void run() {
        activity.viewHistoryWrapper.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            activity.historyWrapper.setVisibility(View.VISIBLE);
        }
    }
}
