/*
 * Dialog click handler that, while the search presenter's view is attached, deletes the product
 * view history in a Realm transaction and then hides the history section.
 */
package unnamed;

import android.content.DialogInterface;

import com.syrira.apps.data.models.v2.ProductViewHistoryModel;
import com.syrira.apps.ui.productSearch.ProductSearchActivity;

public class HistoryClearListener implements DialogInterface.OnClickListener {
    public final ProductSearchActivity activity;

    public HistoryClearListener(ProductSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int index) {

        SearchRepository repository = this.activity.presenter;

        // When the view is detached, the click does nothing.
        if (repository.isViewAttached()) {
            try {
                RealmResults<ProductViewHistoryModel> items =
                        repository.queryProductHistory(repository.realm);

                repository.realm.executeTransaction(
                        new ClearHistoryTransaction(repository, items)
                );
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Runs even when the query or the transaction threw, because the catch only prints the
            // stack trace.
            repository.view.hideViewHistory();
        }
    }
}
