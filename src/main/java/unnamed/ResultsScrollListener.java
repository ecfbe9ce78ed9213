package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.ui.activities.SearchActivity;

/**
 * Paging of the search results: when the grid is scrolled down to its last few items and no page
 * is loading, the next page of the current keyword search is requested.
 */
public class ResultsScrollListener extends RecyclerView.OnScrollListener {

    public final SearchActivity activity;

    public ResultsScrollListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy <= 0 || activity.isLoading) return;
        GridLayoutManager manager = activity.productLayoutManager;
        if (manager == null) return;
        int total = manager.getItemCount();
        int lastVisible = manager.findLastVisibleItemPosition();
        if (total > 0 && lastVisible >= total - 4 && activity.searchField.getText().length() > 0) {
            activity.isLoading = true;
            activity.page++;
            activity.searchByKeyword(false, activity.page, activity.pageSize);
        }
    }
}
