package unnamed;

import com.syrira.apps.data.models.v2.ProductViewHistoryModel;

/** Deletes the given stored product views of the product search screen. Runs inside a write. */
public class ClearHistoryTransaction implements RealmDatabase.Callbacks {

    public final SearchRepository repository;
    public final RealmResults<ProductViewHistoryModel> results;

    public ClearHistoryTransaction(SearchRepository repository, RealmResults<ProductViewHistoryModel> results) {
        this.repository = repository;
        this.results = results;
    }

    @Override
    public void execute(RealmDatabase realm) {
        results.deleteAllFromRealm();
    }
}
