package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks the review tab's presenter for the next page once the list is scrolled to within a few
 * rows of its end.
 */
public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    /** Rows left below the last visible one when the next page is asked for. */
    public static final int THRESHOLD = 3;

    public final ReviewFragment fragment;

    public LoadMoreScrollListener(ReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy <= 0 || fragment.presenter == null) return;
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) return;
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int last = manager.findLastVisibleItemPosition();
        if (last >= manager.getItemCount() - 1 - THRESHOLD) {
            fragment.presenter.loadProducts();
        }
    }
}
