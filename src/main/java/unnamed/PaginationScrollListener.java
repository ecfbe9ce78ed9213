package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.ui.orderHistory.parent.OrderHistoryActivity;

public class PaginationScrollListener extends RecyclerView.OnScrollListener {
    public final OrderHistoryActivity activity;

    public PaginationScrollListener(OrderHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
        final int totalScroll = recyclerView.computeVerticalScrollRange();
        final int currentScroll = recyclerView.computeVerticalScrollOffset();
        final int totalScrollable = totalScroll - recyclerView.computeVerticalScrollExtent();

        // Share of the scrollable distance already travelled. Offset 980, range 2000 and extent
        // 1000 give 980 / 1000 * 100 = 98.
        final float scrollDown = (currentScroll / (float) totalScrollable) * 100;

        final int progress = (int) scrollDown;
        // Near the bottom of the list: request the next page
        if (progress >= 98) {
            // Runs on every scroll event at or past 98%, not once per page.
            activity.presenter.loadNextPage(activity.currentPage);
        }

        super.onScrolled(recyclerView, dx, dy);
    }
}
