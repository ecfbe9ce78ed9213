package unnamed;

import android.view.View;

import com.syrira.apps.ui.activities.SearchActivity;

/** Clear button of the search field: empties it and shows the history again. */
public class ClearSearchClickListener implements View.OnClickListener {

    public final SearchActivity activity;

    public ClearSearchClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchField.setText("");
        activity.refreshHistoryViews();
    }
}
