package unnamed;

import com.syrira.apps.data.models.v2.SearchHistoryModel;
import com.syrira.apps.ui.activities.SearchActivity;

/** Deletes one stored search keyword, then redraws the history boxes. Runs inside a write. */
public class SearchHistoryItemTransaction implements RealmDatabase.Callbacks {

    public final SearchActivity activity;
    public final SearchHistoryModel model;

    public SearchHistoryItemTransaction(SearchActivity activity, SearchHistoryModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void execute(RealmDatabase realm) {
        if (model.isValid()) {
            model.deleteFromRealm();
        }
        activity.runOnUiThread(activity::refreshHistoryViews);
    }
}
