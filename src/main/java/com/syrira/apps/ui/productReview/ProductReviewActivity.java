package com.syrira.apps.ui.productReview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syrira.apps.R;
import com.syrira.apps.Syrira;
import com.syrira.apps.data.models.review.ReviewItem;

import java.util.List;

import unnamed.ApiCallback;
import unnamed.BaseActivity;
import unnamed.CartProductData;
import unnamed.CheckoutNavigator;
import unnamed.ProductListView;
import unnamed.ProductReviewAllFragment;
import unnamed.ProductReviewResponse;
import unnamed.ReviewOrderResponse;
import unnamed.SessionManager;
import unnamed.TabPagerAdapter;

/**
 * The signed-in user's product reviews ("Ulasan Produk" of the home drawer), in two tabs: every
 * product bought ("SEMUA") and the products already reviewed. Each tab is a
 * ProductReviewAllFragment; it asks this screen (its ProductListView) to load its first page on
 * pull-to-refresh (showEmptyState) and the next page when scrolled far enough (showProgress).
 * Without a signed-in user the login page opens first, and the screen closes if login is
 * cancelled.
 */
public class ProductReviewActivity extends BaseActivity implements ProductListView {

    public static final int ROWS = 10;
    public static final int REQUEST_LOGIN = 3313;
    public static final String[] TAB_TITLES = {"SEMUA", "ULASAN SAYA"};

    public TabLayout tabLayout;
    public ViewPager pager;
    public TabPagerAdapter pagerAdapter;
    /** Next page to load, per tab. */
    public final int[] nextPage = {1, 1};
    public final boolean[] lastPage = {false, false};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_review);
        tabLayout = (TabLayout) findViewById(R.id.product_review_tabs);
        pager = (ViewPager) findViewById(R.id.product_review_pager);
        findViewById(R.id.product_review_back_button).setOnClickListener(v -> onBackPressed());

        pagerAdapter = new TabPagerAdapter(this);
        for (int i = 0; i < TAB_TITLES.length; i++) {
            // After a rotation the pager shows the tabs the system kept: they are filled, not new ones.
            Fragment kept = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.product_review_pager + ":" + i);
            ProductReviewAllFragment tab = kept instanceof ProductReviewAllFragment ? (ProductReviewAllFragment) kept : new ProductReviewAllFragment();
            tab.reviewFilter = TAB_TITLES[i];
            tab.presenter = this;
            pagerAdapter.tabs.add(tab);
        }
        pager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(pager);

        if (!SessionManager.isLoggedIn()) {
            if (savedInstanceState == null) CheckoutNavigator.openAuthPage(this, REQUEST_LOGIN, 0);   // after a turn it is still on top
            return;
        }
        loadPage(0, true);
        loadPage(1, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_LOGIN) return;
        if (resultCode == RESULT_OK && SessionManager.isLoggedIn()) {
            loadPage(0, true);
            loadPage(1, true);
        } else {
            finish();
        }
    }

    /** Pull-to-refresh of a tab: its list starts again from the first page. */
    @Override
    public void showEmptyState(int filter) {
        loadPage(filter, true);
    }

    /** A tab was scrolled far enough: its next page is added. */
    @Override
    public void showProgress(int filter) {
        loadPage(filter, false);
    }

    /** The review tabs list reviews, not cart products; nothing to show here. */
    @Override
    public void showCategoryProducts(int filter, List<CartProductData> list) {
    }

    /** The review tabs have no wishlist buttons; nothing to update. */
    @Override
    public void updateWishlistState(int filter, boolean inWishlist) {
    }

    public final void loadPage(final int filter, final boolean fromStart) {
        if (filter < 0 || filter >= TAB_TITLES.length) return;
        final ProductReviewAllFragment tab = pagerAdapter.tabs.get(filter);
        if (fromStart) {
            nextPage[filter] = 1;
            lastPage[filter] = false;
        } else if (lastPage[filter]) {
            tab.isLoading = false;
            return;
        }
        final int page = nextPage[filter];
        Syrira.getInstance().getProductReviewController().getProductReview(SessionManager.getUserId(), page, ROWS, filter == 1,
                new ApiCallback<ProductReviewResponse>() {
                    @Override
                    public void onResponseSuccessful(ProductReviewResponse response) {
                        if (isFinishing()) return;
                        if (page == 1) tab.reviewAdapter.reviews.clear();
                        List<ReviewOrderResponse> data = response.getData();
                        if (data != null) {
                            for (ReviewOrderResponse order : data) {
                                tab.reviewAdapter.reviews.add(toReviewItem(order));
                            }
                        }
                        lastPage[filter] = data == null || data.size() < ROWS
                                || tab.reviewAdapter.reviews.size() >= response.getTotal();
                        nextPage[filter] = page + 1;
                        tab.reviewAdapter.notifyDataSetChanged();
                        if (tab.emptyLayer != null) {
                            tab.emptyLayer.setVisibility(tab.reviewAdapter.reviews.isEmpty() ? View.VISIBLE : View.GONE);
                        }
                    }

                    @Override
                    public void onResponseNotSuccessful(String errorBody) {
                        showFailure(getString(R.string.problem_with_server));
                    }

                    @Override
                    public void onNullResponse() {
                        showFailure(getString(R.string.problem_with_server));
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        showFailure(getString(R.string.problem_with_server));
                    }

                    @Override
                    public void onNetNotConnected() {
                        showFailure(getString(R.string.no_inet_connection));
                    }

                    @Override
                    public void onDone() {
                        tab.isLoading = false;
                        if (tab.swipeRefreshLayout != null) tab.swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    /** One reviewed (or still to review) product as a review row, headed by the product name. */
    public static ReviewItem toReviewItem(ReviewOrderResponse order) {
        ReviewItem item = new ReviewItem();
        item.userName = order.productName;
        item.userProfileImage = order.productImage;
        item.rating = order.rating;
        item.title = order.title;
        item.detail = order.detail;
        item.createdAt = order.createdAt;
        item.status = order.status;
        return item;
    }

    public final void showFailure(String message) {
        if (isFinishing()) return;
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
