/*
 * Handles taps on the search clear button. It empties the activity's search text and then tells
 * the presenter that the search was cleared, in that order.
 */
package unnamed;

import android.view.View;

import com.syrira.apps.ui.productSearch.ProductSearchActivity;

public class SearchClearClickListener implements View.OnClickListener {
    public final ProductSearchActivity activity;

    public SearchClearClickListener(ProductSearchActivity productSearchActivity) {
        this.activity = productSearchActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.searchText.setText("");
        this.activity.presenter.onSearchCleared();
    }
}
