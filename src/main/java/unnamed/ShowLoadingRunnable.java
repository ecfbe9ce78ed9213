package unnamed;

import android.view.View;

import com.syrira.apps.ui.activities.WishlistActivity;

/** The wishlist screen while loading: only the progress bar shows. */
public class ShowLoadingRunnable implements Runnable {
    public final WishlistActivity activity;

    public ShowLoadingRunnable(WishlistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadingBar.setVisibility(View.VISIBLE);
        activity.wishlistListView.setVisibility(View.GONE);
        activity.emptyView.setVisibility(View.GONE);
        activity.failedContainer.setVisibility(View.GONE);
    }
}
