package unnamed;

import android.content.Context;
import android.view.View;

import com.syrira.apps.data.models.v2.SearchHistoryModel;
import com.syrira.apps.ui.activities.SearchActivity;
import com.syrira.apps.ui.productSearch.ProductSearchActivity;

/** A tapped history row searches its keyword again (as a barcode for scanned entries). */
public class SearchHistoryRowClickListener implements View.OnClickListener {
    public final SearchHistoryAdapter.SearchHistoryViewHolder holder;
    public final SearchHistoryModel model;

    public SearchHistoryRowClickListener(SearchHistoryAdapter.SearchHistoryViewHolder holder, SearchHistoryModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        if (!model.isValid()) {
            return;
        }
        searchAgain(v.getContext(), model.getKeyword(), model.isbarcode());
    }

    /** Runs the search of a history entry on the screen that shows it. */
    public static void searchAgain(Context context, String keyword, boolean barcode) {
        if (keyword == null || keyword.length() == 0) {
            return;
        }
        if (context instanceof ProductSearchActivity) {
            ProductSearchActivity activity = (ProductSearchActivity) context;
            SearchRepository presenter = activity.presenter;
            activity.setSearchText(keyword);
            presenter.resetState();
            if (barcode) {
                presenter.barcode = keyword;
                presenter.markListPending();
            } else {
                presenter.query = keyword;
                presenter.search();
            }
        } else if (context instanceof SearchActivity) {
            SearchActivity activity = (SearchActivity) context;
            activity.searchField.setText(keyword);
            if (barcode) {
                activity.searchByBarcode(keyword);
            } else {
                activity.page = 1;
                activity.searchByKeyword(true, activity.page, activity.pageSize);
            }
        }
    }
}
