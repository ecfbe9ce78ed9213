package unnamed;

import com.syrira.apps.data.models.v2.SearchHistoryModel;
import com.syrira.apps.ui.activities.SearchActivity;

/** Deletes the given stored search keywords, then redraws the history boxes. */
public class SearchHistoryRefreshTransaction implements RealmDatabase.Callbacks {

    public final SearchActivity activity;
    public final RealmResults<SearchHistoryModel> results;

    public SearchHistoryRefreshTransaction(SearchActivity activity, RealmResults<SearchHistoryModel> results) {
        this.activity = activity;
        this.results = results;
    }

    @Override
    public void execute(RealmDatabase realm) {
        results.deleteAllFromRealm();
        activity.runOnUiThread(activity::refreshHistoryViews);
    }
}
