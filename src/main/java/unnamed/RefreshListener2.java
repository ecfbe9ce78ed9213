package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh of a drawer home page: stops the spinner and asks the home activity for fresh
 * home data, which rebuilds the pages.
 */
public class RefreshListener2 implements SwipeRefreshLayout.OnRefreshListener {

    public final HomeFragment fragment;

    public RefreshListener2(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        if (fragment.swipeRefresh != null) {
            fragment.swipeRefresh.setRefreshing(false);
        }
        if (fragment.homeActivity != null) {
            fragment.homeActivity.requestHomeData();
        }
    }
}
