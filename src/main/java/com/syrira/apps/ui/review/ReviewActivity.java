package com.syrira.apps.ui.review;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.R;
import com.syrira.apps.Syrira;
import com.syrira.apps.data.models.productdetail.ProductDetails;
import com.syrira.apps.data.models.review.GetReviewParams;
import com.syrira.apps.data.models.review.ReviewResponse;
import com.syrira.apps.data.remote.controller.ReviewController;

import java.util.Locale;

import unnamed.BaseActivity;
import unnamed.JsonConverter;
import unnamed.ReviewAdapter;
import unnamed.ReviewView;

/**
 * All reviews of one product. Opened with the extra "review_parcel_product" (the product, wrapped
 * by JsonConverter); shows the product's name, its average rating and number of reviews, and the
 * reviews, ROWS at a time, the next page loading when the list is scrolled to its end.
 */
public class ReviewActivity extends BaseActivity implements ReviewView {

    public static final int ROWS = 10;

    public ProductDetails product;
    public TextView nameText;
    public RatingBar ratingBar;
    public TextView countText;
    public RecyclerView reviewList;
    public ProgressBar loadingBar;
    public TextView emptyText;
    public final ReviewAdapter adapter = new ReviewAdapter();
    public int page = 1;
    public boolean loading = false;
    public boolean lastPage = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review);
        nameText = (TextView) findViewById(R.id.review_product_name_tv);
        ratingBar = (RatingBar) findViewById(R.id.review_summary_rb);
        countText = (TextView) findViewById(R.id.review_count_tv);
        reviewList = (RecyclerView) findViewById(R.id.review_list_rv);
        loadingBar = (ProgressBar) findViewById(R.id.review_loading);
        emptyText = (TextView) findViewById(R.id.review_empty_tv);
        findViewById(R.id.review_back_button).setOnClickListener(v -> onBackPressed());

        reviewList.setLayoutManager(new LinearLayoutManager(this));
        reviewList.setAdapter(adapter);
        reviewList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && !recyclerView.canScrollVertically(1)) loadReviews();
            }
        });

        Parcelable parcel = getIntent().getParcelableExtra("review_parcel_product");
        Object unwrapped = parcel == null ? null : JsonConverter.fromParcelable(parcel);
        if (!(unwrapped instanceof ProductDetails)) {
            onReviewsEmpty();
            return;
        }
        product = (ProductDetails) unwrapped;
        nameText.setText(product.getName() == null ? "" : product.getName());
        loadReviews();
    }

    public final void loadReviews() {
        if (loading || lastPage || product == null) return;
        loading = true;
        showLoading(true);
        GetReviewParams params = new GetReviewParams();
        params.setProductId(product.getProductId());
        params.setPage(page);
        params.setRows(ROWS);
        Syrira.getInstance().getReviewController().getReviews(params, new ReviewController.ReviewCallback() {
            @Override
            public void onResponse(Object object) {
                loading = false;
                showLoading(false);
                ReviewResponse response = (ReviewResponse) object;
                if (response == null) {   // an answer with no body is the shop failing, not a product without reviews
                    showToast(getString(R.string.problem_with_server));
                    return;
                }
                if (response.reviews == null || response.reviews.isEmpty()) {
                    lastPage = true;
                    if (page == 1) onReviewsEmpty();
                    return;
                }
                onReviewLoaded(response);
            }

            @Override
            public void onFailure(Throwable t) {
                loading = false;
                showLoading(false);
                showToast(getString(R.string.problem_with_server));
            }

            @Override
            public void onNetNotConnected() {
                loading = false;
                showLoading(false);
                showToast(getString(R.string.no_inet_connection));
            }

            @Override
            public void onTokenExpired(Object cart) {
                loading = false;
                showLoading(false);
            }
        });
    }

    @Override
    public void onReviewLoaded(ReviewResponse reviewResponse) {
        if (isFinishing()) return;
        emptyText.setVisibility(View.GONE);
        ratingBar.setRating((float) reviewResponse.getRatingsSummary());
        countText.setText(String.format(Locale.getDefault(), "(%d ulasan)", reviewResponse.reviewsCount));
        if (page == 1) adapter.reviews.clear();
        adapter.reviews.addAll(reviewResponse.reviews);
        adapter.notifyDataSetChanged();
        lastPage = reviewResponse.reviews.size() < ROWS || adapter.reviews.size() >= reviewResponse.reviewsCount;
        page++;
    }

    @Override
    public void onReviewsEmpty() {
        if (isFinishing()) return;
        emptyText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading(boolean show) {
        loadingBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
