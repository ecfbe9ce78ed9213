package unnamed;

import com.syrira.apps.data.models.v2.SearchHistoryModel;

/** Deletes one stored search keyword of the product search screen. Runs inside a write. */
public class DeleteSearchHistoryTransaction implements RealmDatabase.Callbacks {

    public final SearchRepository presenter;
    public final SearchHistoryModel model;

    public DeleteSearchHistoryTransaction(SearchRepository presenter, SearchHistoryModel model) {
        this.presenter = presenter;
        this.model = model;
    }

    @Override
    public void execute(RealmDatabase realm) {
        if (model.isValid()) {
            model.deleteFromRealm();
        }
    }
}
