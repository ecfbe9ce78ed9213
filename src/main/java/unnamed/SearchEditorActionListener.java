package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.syrira.apps.ui.activities.SearchActivity;
import com.syrira.apps.ui.o2o.retrieval.O2ORetrievalActivity;
import com.syrira.apps.ui.productSearch.ProductSearchActivity;

public class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final O2ORetrievalActivity activity;
    /** Set instead of activity on the two product search screens. */
    public final SearchActivity searchActivity;
    public final ProductSearchActivity productSearchActivity;

    public SearchEditorActionListener(O2ORetrievalActivity activity) {
        this.activity = activity;
        this.searchActivity = null;
        this.productSearchActivity = null;
    }

    public SearchEditorActionListener(SearchActivity activity) {
        this.activity = null;
        this.searchActivity = activity;
        this.productSearchActivity = null;
    }

    public SearchEditorActionListener(ProductSearchActivity activity) {
        this.activity = null;
        this.searchActivity = null;
        this.productSearchActivity = activity;
    }

    /** Searches the typed keyword on the screen this listener belongs to. */
    public void search(TextView textView) {
        String keyword = textView.getText() == null ? "" : textView.getText().toString().trim();
        if (activity != null) {
            O2ORetrievalActivity.searchShipment(this.activity);
        } else if (searchActivity != null) {
            if (keyword.length() > 0) {
                searchActivity.page = 1;
                searchActivity.searchByKeyword(true, searchActivity.page, searchActivity.pageSize);
            }
        } else if (productSearchActivity != null && keyword.length() > 0) {
            SearchRepository presenter = productSearchActivity.presenter;
            // As a keyword given at launch: a new search, kept in the stored search history.
            presenter.resetState();
            presenter.query = keyword;
            presenter.search();
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
        // Actions that arrive without a key event are not consumed, except the search action.
        if (keyEvent == null) {
            if (id == EditorInfo.IME_ACTION_SEARCH) {
                search(textView);
                return true;
            }
            return false;
        }

        // Searches only on key down, so one press runs one search.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && (id == EditorInfo.IME_ACTION_SEARCH || id == EditorInfo.IME_NULL)) {
            search(textView);
        }

        // Every action with a key event is consumed, key up included.
        return true;
    }
}
