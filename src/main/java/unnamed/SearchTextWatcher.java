package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.syrira.apps.ui.activities.SearchActivity;
import com.syrira.apps.ui.productSearch.ProductSearchActivity;

/**
 * Typing in a search field: the clear button shows only while there is text. An emptied field
 * brings the history back; on the keyword search screen typed text asks for autocomplete.
 */
public class SearchTextWatcher implements TextWatcher {

    public final SearchActivity searchActivity;
    public final ProductSearchActivity productSearchActivity;

    public SearchTextWatcher(SearchActivity activity) {
        this.searchActivity = activity;
        this.productSearchActivity = null;
    }

    public SearchTextWatcher(ProductSearchActivity activity) {
        this.searchActivity = null;
        this.productSearchActivity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean empty = s == null || s.length() == 0;
        if (searchActivity != null) {
            searchActivity.clearButton.setVisibility(empty ? View.GONE : View.VISIBLE);
            if (empty) {
                searchActivity.refreshHistoryViews();
            }
        } else if (productSearchActivity != null) {
            productSearchActivity.clearButton.setVisibility(empty ? View.GONE : View.VISIBLE);
            SearchRepository presenter = productSearchActivity.presenter;
            if (presenter == null) return;
            // Text the screen set itself (a search it runs) asks for no suggestions.
            if (productSearchActivity.textSetByCode) {
                productSearchActivity.textSetByCode = false;
                return;
            }
            if (empty) {
                productSearchActivity.showSearchUi();
            } else {
                // showSearchUi and a search hid the suggestion box; typing shows it again for the answer.
                productSearchActivity.autoCompleteWrapper.setVisibility(View.VISIBLE);
                presenter.query = s.toString().trim();
                presenter.autoComplete();
            }
        }
    }
}
