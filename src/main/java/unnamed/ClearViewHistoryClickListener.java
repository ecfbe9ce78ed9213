package unnamed;

import android.view.View;

import com.syrira.apps.ui.activities.SearchActivity;

/** "Clear" of the recently viewed box: deletes every stored product view. */
public class ClearViewHistoryClickListener implements View.OnClickListener {

    public final SearchActivity activity;

    public ClearViewHistoryClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SearchActivity.refreshProductViewHistory(activity);
    }
}
