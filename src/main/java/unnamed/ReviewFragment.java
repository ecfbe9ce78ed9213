/*
 * Shows a seller's products in a vertical list and keeps it filled through a presenter. In
 * onCreate the presenter is taken from the screen component and linked back to this fragment.
 * onViewCreated sets the presenter's filter and starts loading from page one, and a scroll
 * listener asks for more pages. The presenter then calls back through the ProductReviewView
 * methods to replace or append rows, toggle the loading and empty states, or show error dialogs.
 * Taps on a row are routed through itemListener to tracking, the detail screen or the review
 * screen.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.R;
import com.syrira.apps.data.models.productdetail.ProductDetails;
import com.syrira.apps.ui.review.ReviewActivity;

import java.util.List;

public class ReviewFragment extends BaseFragment implements ProductReviewView {
    public SellerProductReviewPresenter presenter;
    public RecyclerView reviewList;
    public FrameLayout loadingContainer;
    public FrameLayout emptyContainer;
    /**
     * Stays null when the list already has a layout manager, because onCreateView only assigns it
     * when it creates one.
     */
    public LinearLayoutManager layoutManager = null;
    public ProductAdapter2 adapter = new ProductAdapter2();
    /**
     * Empty by default; onViewCreated overwrites it with sellerId when that is set, then passes it
     * to the presenter.
     */
    public String productFilter = "";
    /** The seller whose products are listed; it becomes the presenter's filter. */
    public String sellerId;

    /**
     * A product tap logs a list event with the row position and opens the detail screen; a review
     * tap wraps the product as a Parcelable and starts the review screen from the parent activity
     * with request code 1101, so that activity receives the result.
     */
    public ProductAdapter2.ProductItemListener itemListener = new ProductAdapter2.ProductItemListener() {
        @Override
        public void onProductClick(int position, ProductDetails product) {
            BannerTracker.logProductEvent("view_item_list", product, position);
            CheckoutNavigator.openProductDetail(getActivity(), String.valueOf(product.getProductId()), 1, "Seller Products");
        }

        @Override
        public void onReviewClick(int position, ProductDetails product) {
            final Activity parent = getActivity();
            final Parcelable parcelable = JsonConverter.toParcelable(product);

            Intent intent = new Intent(parent, ReviewActivity.class);
            intent.putExtra("review_parcel_product", parcelable);

            parent.startActivityForResult(intent, 1101);
        }
    };


    @Override
    public void replaceProducts(final List<ProductDetails> products) {
        // Clearing before adding leaves exactly the given products, and the full notify redraws
        // every row.
        adapter.products.clear();
        adapter.products.addAll(products);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void appendProducts(List<ProductDetails> products) {
        // Adds a further page below the existing rows; nothing here drops duplicates.
        adapter.products.addAll(products);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showNoInternetError() {
        try {
            // Any exception from getString or the dialog is printed and swallowed rather than
            // propagated.
            createDialog(getString(R.string.no_inet_connection)).show2();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showEmptyState() {
        // The adapter is notified here, so rows already drawn are removed at once.
        adapter.products.clear();
        adapter.notifyDataSetChanged();
        emptyContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showServerError() {
        try {
            createDialog(getString(R.string.problem_with_server)).show2();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the presenter's view links its callbacks to this fragment until onDestroy clears
        // it.
        presenter = ((ApplicationComponentImpl.ScreenComponentImpl) component).this$0.reviewPresenterProvider.get();
        presenter.view = ReviewFragment.this;
        // A retained instance keeps the presenter, adapter and its products across configuration
        // changes, so onCreateView runs again without a new onCreate.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_seller_product_review, container, false);
        reviewList = v.findViewById(R.id.review_rv);
        loadingContainer = v.findViewById(R.id.content_loading_wp);
        emptyContainer = v.findViewById(R.id.empty_wp);

        // A fresh inflate usually has no layout manager, so a vertical, non-reversed linear one is
        // attached.
        if (reviewList.getLayoutManager() == null) {
            layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            reviewList.setLayoutManager(layoutManager);
        }

        reviewList.setAdapter(adapter);
        adapter.listener = itemListener;
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the presenter's reference so it no longer points at this destroyed fragment.
        presenter.view = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Keeps six off-screen rows bound so short scrolls back do not rebind them.
        reviewList.setItemViewCacheSize(6);
        reviewList.addOnScrollListener(new LoadMoreScrollListener(this));
        SellerProductReviewPresenter presenter = this.presenter;
        // With sellerId "S1" the filter becomes "S1"; without it the empty default stays, which is
        // non-null, so the check below still passes.
        if (sellerId != null) productFilter = sellerId;
        presenter.productFilter = productFilter;
        if (presenter.productFilter != null) {
            // Reset the presenter state and load from the first page
            presenter.isLoading = false;
            presenter.isLastPage = false;
            // Because this runs on every view creation, a recreated view reloads from the first
            // page.
            presenter.page = 1;
            presenter.loadProducts();
        }
    }

    @Override
    public void setLoading(boolean visible) {
        emptyContainer.setVisibility(View.GONE);
        if (emptyContainer == null)
            return;

        // The empty state is hidden on every call, whether loading starts or stops.
        loadingContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showMessage(String message) {
        try {
            createDialog(message).show2();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a non-cancelable dialog whose only button dismisses it; callers must show it
     * themselves.
     */
    public final DialogBuilder createDialog(String message) {
        final Activity activityParent = getActivity();

        DialogBuilder dialogBuilder = new DialogBuilder(activityParent);
        dialogBuilder.message = message;
        dialogBuilder.cancelable = false;
        dialogBuilder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        return dialogBuilder;
    }
}
