package unnamed;

import android.view.View;

import com.syrira.apps.ui.activities.SearchActivity;
import com.syrira.apps.ui.productSearch.ProductSearchActivity;

/** The suggested term in a search result's wording: searches for that term instead. */
public class SuggestionClickListener implements View.OnClickListener {

    public final SearchActivity searchActivity;
    public final ProductSearchActivity productSearchActivity;
    public final String term;

    public SuggestionClickListener(SearchActivity activity, String term) {
        this.searchActivity = activity;
        this.productSearchActivity = null;
        this.term = term;
    }

    public SuggestionClickListener(ProductSearchActivity activity, String term) {
        this.searchActivity = null;
        this.productSearchActivity = activity;
        this.term = term;
    }

    @Override
    public void onClick(View v) {
        if (term == null || term.isEmpty()) return;
        if (searchActivity != null) {
            searchActivity.searchField.setText(term);
            searchActivity.page = 1;
            searchActivity.searchByKeyword(true, searchActivity.page, searchActivity.pageSize);
        } else if (productSearchActivity != null) {
            productSearchActivity.setSearchText(term);
            productSearchActivity.presenter.query = term;
            productSearchActivity.presenter.resetAndSearch();
        }
    }
}
