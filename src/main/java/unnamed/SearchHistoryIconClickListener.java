package unnamed;

import android.view.View;
import android.widget.EditText;

import com.syrira.apps.data.models.v2.SearchHistoryModel;
import com.syrira.apps.ui.activities.SearchActivity;
import com.syrira.apps.ui.productSearch.ProductSearchActivity;

/**
 * The row's icon: a keyword entry is put into the search field to be edited; a scanned entry
 * searches its barcode again.
 */
public class SearchHistoryIconClickListener implements View.OnClickListener {
    public final SearchHistoryAdapter.SearchHistoryViewHolder holder;
    public final SearchHistoryModel model;

    public SearchHistoryIconClickListener(SearchHistoryAdapter.SearchHistoryViewHolder holder, SearchHistoryModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        if (!model.isValid()) {
            return;
        }
        String keyword = model.getKeyword();
        if (model.isbarcode()) {
            SearchHistoryRowClickListener.searchAgain(v.getContext(), keyword, true);
            return;
        }
        EditText field = null;
        if (v.getContext() instanceof ProductSearchActivity) {
            ((ProductSearchActivity) v.getContext()).setSearchText(keyword);
            field = ((ProductSearchActivity) v.getContext()).searchText;
        } else if (v.getContext() instanceof SearchActivity) {
            field = ((SearchActivity) v.getContext()).searchField;
            field.setText(keyword);
        }
        if (field != null) {
            field.setSelection(field.getText().length());
            field.requestFocus();
        }
    }
}
