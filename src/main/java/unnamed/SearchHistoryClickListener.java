/*
 * On click, deletes the search history entry at the row's position in a Realm transaction and then
 * refreshes the history list. It reaches the presenter by casting the adapter's listener to
 * ProductSearchActivity.
 */
package unnamed;

import android.view.View;

import com.syrira.apps.data.models.v2.SearchHistoryModel;
import com.syrira.apps.ui.productSearch.ProductSearchActivity;

public class SearchHistoryClickListener implements View.OnClickListener{
    public final SearchHistoryAdapter adapter;
    public final int position;

    public SearchHistoryClickListener(SearchHistoryAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, a click does nothing.
        if(this.adapter.listener != null){
            SearchHistoryAdapter.Listener listener = this.adapter.listener;
            // Uses the position captured at bind time, so the adapter's items must still be in
            // that order when the row is clicked.
            SearchHistoryModel model = this.adapter.items.get(position);
            SearchRepository presenter = ((ProductSearchActivity) listener).presenter;
            if (model != null) {
                try {
                    // A failed transaction is only printed, and showHistory still runs, so the
                    // list shows whatever the database holds.
                    presenter.realm.executeTransaction(new DeleteSearchHistoryTransaction(presenter, model));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                presenter.showHistory();
            }
        }
    }
}
