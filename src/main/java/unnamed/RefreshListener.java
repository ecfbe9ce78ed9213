/*
 * Swipe-to-refresh handler for the order history screen. A pull sets the activity's currently
 * selected status filter again through its presenter, so a refresh works by reapplying that same
 * filter.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syrira.apps.ui.orderHistory.parent.OrderHistoryActivity;

public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final OrderHistoryActivity activity;

    public RefreshListener(OrderHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.presenter.setOrderStatusFilter(activity.selectedStatus);
    }
}
