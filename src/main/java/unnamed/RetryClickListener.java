package unnamed;

import android.view.View;

import com.syrira.apps.ui.activities.WishlistActivity;

/**
 * The retry button of a screen whose load failed: the wishlist loads again, or a home page asks
 * its host for fresh home data.
 */
public class RetryClickListener implements View.OnClickListener {

    public final WishlistActivity wishlistActivity;
    public final HomeFragment fragment;

    public RetryClickListener(WishlistActivity activity) {
        this.wishlistActivity = activity;
        this.fragment = null;
    }

    public RetryClickListener(HomeFragment fragment) {
        this.wishlistActivity = null;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (wishlistActivity != null) {
            WishlistActivity.reloadWishlist(wishlistActivity);
            return;
        }
        if (fragment == null) return;
        if (fragment.refreshFrame != null) {
            fragment.refreshFrame.setVisibility(View.GONE);
        }
        if (fragment.homeActivity != null) {
            fragment.homeActivity.requestHomeData();
        } else if (fragment.menuController != null) {
            fragment.menuController.refreshHome();
        }
    }
}
