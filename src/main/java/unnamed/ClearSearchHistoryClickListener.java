package unnamed;

import android.view.View;

import com.syrira.apps.ui.activities.SearchActivity;

/** "Clear" of the recent searches box: deletes every stored search keyword. */
public class ClearSearchHistoryClickListener implements View.OnClickListener {

    public final SearchActivity activity;

    public ClearSearchHistoryClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SearchActivity.refreshSearchHistory(activity);
    }
}
