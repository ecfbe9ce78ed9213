package unnamed;

import android.view.View;

import com.syrira.apps.ui.activities.WishlistActivity;

/** The wishlist screen with nothing in the wishlist: only the empty text shows. */
public class ShowEmptyRunnable implements Runnable {
    public final WishlistActivity activity;

    public ShowEmptyRunnable(WishlistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadingBar.setVisibility(View.GONE);
        activity.wishlistListView.setVisibility(View.GONE);
        activity.failedContainer.setVisibility(View.GONE);
        activity.emptyView.setVisibility(View.VISIBLE);
    }
}
