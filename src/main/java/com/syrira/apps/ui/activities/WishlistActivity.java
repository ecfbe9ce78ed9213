/*
 * Wishlist screen that loads the wishlist into a list once a login check passes, and reports the
 * outcome of save and delete requests through the WishlistCallback handlers. If the user is not
 * logged in, the auth page opens with request code 1002, and onActivityResult either resumes
 * loading or closes the screen. Loading runs loadWishlist, then fetchWishlist through the app-wide
 * controller into the shared WishlistSingleton, then applyWishlist, which fills the adapter or
 * shows the empty state. The response handlers read pendingAction to choose the save or delete
 * path, and onDone resets it.
 */
package com.syrira.apps.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.syrira.apps.R;
import com.syrira.apps.Syrira;
import com.syrira.apps.data.models.response.ErrorReturnBody;
import com.syrira.apps.data.models.v2.WishlistModel;
import com.syrira.apps.data.models.v2.WishlistSingleton;

import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.Callback;
import unnamed.CheckoutNavigator;
import unnamed.ConnectionErrorDialog;
import unnamed.GsonHelper;
import unnamed.HideLoadingRunnable;
import unnamed.NavigationClickListener;
import unnamed.PageTracker;
import unnamed.RetryClickListener;
import unnamed.ShowEmptyRunnable;
import unnamed.ShowLoadingRunnable;
import unnamed.WishlistAdapter;
import unnamed.WishlistCallback;
import unnamed.WishlistItemListener;

public class WishlistActivity extends BaseActivity implements WishlistCallback {

    public ListView wishlistListView;
    public TextView emptyView;
    public FrameLayout failedContainer;
    public TextView retryButton;
    public ProgressBar loadingBar;

    public PageTracker tracker;

    /**
     * -1 means nothing is pending; 11 selects the saved path and 12 the deleted path in the
     * response handlers, and onDone sets it back to -1.
     */
    public int pendingAction = -1;

    /**
     * Both are run without a null check, so each must be set before pendingAction becomes 11 or 12
     * and a matching response arrives.
     */
    public Callback savedCallback;
    public Callback deletedCallback;

    /**
     * Cleared on the first empty result and never set back, so an empty wishlist causes exactly
     * one extra fetch over the activity's life.
     */
    public boolean firstLoad = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wishlist);

        tracker = new PageTracker();
        tracker.setScreenName("Wishlist");

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Wishlist Anda");

        setSupportActionBar(toolbar);

        toolbar.setNavigationIcon(R.drawable.ic_gen_arrow);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
        wishlistListView = (ListView) findViewById(R.id.wishlist_listview);
        emptyView = (TextView) findViewById(R.id.wishlist_empty);
        failedContainer = (FrameLayout) findViewById(R.id.wishlist_failed);
        retryButton = (TextView) findViewById(R.id.wishlist_failed_button);
        loadingBar = (ProgressBar) findViewById(R.id.wishlist_loading);

        // The retry listener is attached and loading starts only when logged in; otherwise the
        // auth page's result comes back to onActivityResult under request code 1002.
        if (refreshLoginState()) {
            retryButton.setOnClickListener(new RetryClickListener(this));
            loadWishlist();
        } else {
            CheckoutNavigator.openAuthPage(this, 1002, 0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1002 matches the code passed to openAuthPage; RESULT_OK checks the login again before
        // loading, RESULT_CANCELED closes the screen, and any other result code leaves it as it
        // is.
        if(requestCode == 1002) {
            if (resultCode == Activity.RESULT_OK) {
                if (refreshLoginState()) {
                    retryButton.setOnClickListener(new RetryClickListener(this));
                    loadWishlist();
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                finish();
            }
        }
    }

    public static void reloadWishlist(WishlistActivity activity) {
        activity.loadWishlist();
    }

    /**
     * The loading state is posted to the UI thread before the fetch starts; applyWishlist then
     * reads the result from the singleton, not from the callback.
     */
    public final void loadWishlist() {
        runOnUiThread(new ShowLoadingRunnable(this));

        fetchWishlist(new Callback() {
            @Override
            public void run() {
                applyWishlist(WishlistActivity.this);
            }
        });
    }

    /** Fetches the wishlist into WishlistSingleton, then runs done. */
    public void fetchWishlist(Callback done) {
        Syrira.getInstance().getWishlistController().fetchWishlist(done);
    }

    /**
     * Trace: the first call finds no products, so firstLoad goes from true to false and
     * loadWishlist runs again; if the second call also finds none, the empty state is shown. A
     * non-empty list builds a new adapter on every call and hides the loading state.
     */
    public static void applyWishlist(final WishlistActivity activity) {
        boolean fetched = WishlistSingleton.getInstance().wishlistModel != null
                && WishlistSingleton.getInstance().wishlistModel.getProducts() != null
                && WishlistSingleton.getInstance().wishlistModel.getProducts().size() > 0;

        if (fetched) {
            final WishlistModel wishlistModel = WishlistSingleton.getInstance().wishlistModel;

            if (wishlistModel != null
                    && wishlistModel.getProducts() != null
                    && wishlistModel.getProducts().size() > 0) {
                final WishlistAdapter wishlistAdapter = new WishlistAdapter(
                        wishlistModel.getProducts(),
                        new WishlistItemListener(
                                activity,
                                activity.getResources()
                        )
                );

                activity.wishlistListView.setAdapter(wishlistAdapter);
                activity.runOnUiThread(new HideLoadingRunnable(activity));
            }
        } else {
            // An empty result is fetched once more before showing the empty state
            if (activity.firstLoad) {
                activity.firstLoad = false;
                activity.loadWishlist();
            } else {
                activity.runOnUiThread(new ShowEmptyRunnable(activity));
            }
        }
    }

    @Override
    public void onWishlistLoaded(WishlistModel wishlistModel) {

    }

    @Override
    public void onResponseSuccessful(ErrorReturnBody errorReturnBody) {
        // Only 200 and 201 count as success; on success the wishlist is fetched again before the
        // toast and callback run, and with pendingAction at -1 nothing else happens.
        if (errorReturnBody.getStatus() == 200 || errorReturnBody.getStatus() == 201) {
            if (pendingAction == 11) {
                fetchWishlist(new Callback() {
                    @Override
                    public void run() {
                        AppUtils.showShortToast(WishlistActivity.this, getString(R.string.wishlist_saved));
                        savedCallback.run();
                    }
                });
            } else if (pendingAction == 12) {
                fetchWishlist(new Callback() {
                    @Override
                    public void run() {
                        AppUtils.showShortToast(WishlistActivity.this, getString(R.string.wishlist_deleted));
                        deletedCallback.run();
                    }
                });
            }
        } else {
            // The server's message is preferred, with the generic failure string used when it is
            // null.
            String message = (errorReturnBody.getMessage() != null)
                    ? errorReturnBody.getMessage() : getString(R.string.wishlist_failed_process);
            AppUtils.showShortToast(this, message);
        }
    }

    @Override
    public void onResponseNotSuccessful(String errorBody) {
        // Any exception while parsing the JSON error body or reading its message falls back to the
        // generic failure toast.
        try {
            ErrorReturnBody errorReturnBody = new GsonHelper().fromJson(errorBody, ErrorReturnBody.class);
            AppUtils.showShortToast(this, errorReturnBody.getMessage());
        } catch (Exception e) {
            AppUtils.showShortToast(this, getString(R.string.wishlist_failed_process));
        }

        // For a pending save (11), the handler returns after the toast, so the failure is
        // reported by the toast alone.
        if (pendingAction == 11) {
            return;
        }
    }

    @Override
    public void onFailure(Throwable t) {
        AppUtils.showShortToast(this, getString(R.string.wishlist_failed_process));

        if (pendingAction == 11) {
            return;
        }
    }

    @Override
    public void onDone() {
        // deletedCallback runs here for a pending delete whatever the response status was, before
        // pendingAction is reset so that later responses take neither branch.
        if (pendingAction == 12) {
            deletedCallback.run();
        }

        pendingAction = -1;
    }

    @Override
    public void onNullResponse() {
        AppUtils.showShortToast(this, getString(R.string.wishlist_failed_process));

        if (pendingAction == 11) {
            return;
        }
    }

    @Override
    public void onNetNotConnected() {
        // The parent view, message and button text are set as fields before show() so they are in
        // place when the dialog is displayed.
        ConnectionErrorDialog connectionDialog = new ConnectionErrorDialog(this);
        connectionDialog.parentView = failedContainer;
        String message = getString(R.string.no_inet_connection);
        String okButton = getString(R.string.ok);
        connectionDialog.message = message;
        connectionDialog.actionText = okButton;
        connectionDialog.show();

        if (pendingAction == 11) {
            return;
        }
    }

    @Override
    public void onStop() {
        // tracker is created in onCreate; the null check covers a stop that comes before it is
        // assigned.
        if (tracker != null) {
            tracker.release();
        }

        super.onStop();
    }
}
