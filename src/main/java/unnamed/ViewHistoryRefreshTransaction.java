package unnamed;

import com.syrira.apps.data.models.v2.ProductViewHistoryModel;
import com.syrira.apps.ui.activities.SearchActivity;

/** Deletes the given stored product views, then redraws the history boxes. */
public class ViewHistoryRefreshTransaction implements RealmDatabase.Callbacks {

    public final SearchActivity activity;
    public final RealmResults<ProductViewHistoryModel> results;

    public ViewHistoryRefreshTransaction(SearchActivity activity, RealmResults<ProductViewHistoryModel> results) {
        this.activity = activity;
        this.results = results;
    }

    @Override
    public void execute(RealmDatabase realm) {
        results.deleteAllFromRealm();
        activity.runOnUiThread(activity::refreshHistoryViews);
    }
}
