/*
 * A RecyclerView adapter for product rows. Each row shows an image, name, prices, discount, rating
 * and up to three reviews in a nested list. Each holder owns its own ReviewAdapter and
 * LinearLayoutManager, since one layout manager cannot be shared by several RecyclerViews. Every
 * bind sets the visibility of each conditional view in both outcomes, so a recycled holder never
 * keeps the previous product's state. defaultListener forwards product and review clicks to the
 * optional external listener, which is looked up on each call.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.R;
import com.syrira.apps.data.models.productdetail.ProductDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ProductAdapter2 extends RecyclerView.Adapter {
    public Context context;
    public ProductItemListener listener;
    /**
     * getItemCount reads size() with no null check, so this list must never be set to null.
     */
    public List<ProductDetails> products = new ArrayList();
    /**
     * Forwards each call to the current external listener and drops it while that listener is
     * null, so the listener can be set or swapped at any time.
     */
    public ProductItemListener defaultListener = new ProductItemListener() {
        @Override
        public void onReviewClick(int position, ProductDetails details) {
            if (ProductAdapter2.this.listener != null) {
                ProductAdapter2.this.listener.onReviewClick(position, details);
            }
        }

        @Override
        public void onProductClick(int position, ProductDetails details) {
            if (ProductAdapter2.this.listener != null) {
                ProductAdapter2.this.listener.onProductClick(position, details);
            }
        }
    };

    public interface ProductItemListener {
        void onProductClick(int position, ProductDetails details);

        void onReviewClick(int position, ProductDetails details);
    }

    @Override
    public int getItemCount() {
        return this.products.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductViewHolder productViewHolder = (ProductViewHolder) holder;
        ProductDetails detail = this.products.get(position);
        // New listener objects are made on every bind and capture the position and product at that
        // moment; the button and the text each get their own listener class.
        productViewHolder.viewAllButton.setOnClickListener(new ProductDetailClickListener(productViewHolder, position, detail));
        productViewHolder.viewAllText.setOnClickListener(new ViewAllClickListener(productViewHolder, position, detail));
        ImageLoader.load(productViewHolder.image, detail.getImage(), new ImagePlaceholderLoader(productViewHolder));
        productViewHolder.name.setText(detail.getName());
        // falsePrice shows getPrice and truePrice shows getCheapestPrice, both as "Rp " followed
        // by formatDouble's output.
        productViewHolder.falsePrice.setText(String.format("Rp %s", AppUtils.formatDouble(detail.getPrice())));
        productViewHolder.truePrice.setText(String.format("Rp %s", AppUtils.formatDouble(detail.getCheapestPrice())));
        // INVISIBLE rather than GONE keeps the false price's space in the layout when it is
        // hidden.
        productViewHolder.falsePrice.setVisibility(detail.getShowFalsePrice() ? View.VISIBLE : View.INVISIBLE);
        // %.0f rounds and %% prints a literal percent sign, so a discount of 12.6 shows as "-13
        // %".
        productViewHolder.discount.setText(String.format(Locale.getDefault(), "-%.0f %%", Float.valueOf(detail.getDiscount())));
        // The rating count is wrapped in parentheses: 42 shows as "(42)".
        productViewHolder.rating.setText(String.format(Locale.getDefault(), "(%s)", Integer.valueOf(detail.getRatingCount())));
        // Null and empty review lists are treated alike and show only the empty text.
        if (detail.getReviews() == null || detail.getReviews().size() < 1) {
            productViewHolder.emptyText.setVisibility(View.VISIBLE);
            productViewHolder.reviewList.setVisibility(View.GONE);
            productViewHolder.viewAllWrap.setVisibility(View.GONE);
        }
        // Hidden only when the discount is exactly 0; shown again on a recycled row that hid it.
        if (detail.getDiscount() == 0) {
            productViewHolder.discountWrap.setVisibility(View.GONE);
        } else {
            productViewHolder.discountWrap.setVisibility(View.VISIBLE);
        }
        productViewHolder.ratingBar.setRating(detail.getRating());
        if (detail.getReviews() != null && detail.getReviews().size() > 0) {
            productViewHolder.viewAllWrap.setVisibility(View.VISIBLE);
            productViewHolder.emptyText.setVisibility(View.GONE);
            productViewHolder.reviewList.setVisibility(View.VISIBLE);
            ArrayList list = new ArrayList();
            // Only the first three reviews are copied: with 5 reviews the loop runs five times but
            // adds only indexes 0 to 2.
            if (detail.getReviews().size() > 3) {
                for (int i = 0; i < detail.getReviews().size(); i++) {
                    if (i < 3) {
                        list.add(detail.getReviews().get(i));
                    }
                }
            } else if (detail.getReviews().size() <= 3) {
                list.addAll(detail.getReviews());
            }
            // The view-all row is hidden when fewer than three reviews are shown: 2 reviews hide
            // it, while 3 or 7 keep it visible.
            if (list.size() < 3) {
                productViewHolder.viewAllWrap.setVisibility(View.GONE);
            }
            ReviewAdapter reviewAdapter = productViewHolder.reviewAdapter;
            // The nested list is cleared before the refill, so the previous product's reviews do
            // not stay on a recycled row.
            reviewAdapter.reviews.clear();
            reviewAdapter.reviews.addAll(list);
            reviewAdapter.notifyDataSetChanged();
            productViewHolder.reviewAdapter.notifyDataSetChanged();
        } else {
            productViewHolder.viewAllWrap.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = AppUtils2.inflate(parent, R.layout.layout_product_with_review_item, parent, false);
        // The context is taken from the parent each time a holder is made and used to build that
        // holder's vertical layout manager.
        this.context = parent.getContext();
        return new ProductViewHolder(view, this.context);
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView image;
        public LinearLayoutManager layoutManager;
        public TextView name;
        public TextView falsePrice;
        public TextView truePrice;
        public TextView discount;
        public TextView rating;
        public TextView emptyText;
        public FrameLayout discountWrap;
        public FrameLayout viewAllWrap;
        public TextView viewAllText;
        public RatingBar ratingBar;
        public RecyclerView reviewList;
        public View viewAllButton;
        public ReviewAdapter reviewAdapter = new ReviewAdapter();
        public final ProductAdapter2 adapter = ProductAdapter2.this;

        public ProductViewHolder(View view, Context context) {
            super(view);
            this.layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            this.image = view.findViewById(R.id.image_iv);
            this.name = view.findViewById(R.id.name_tv);
            this.falsePrice = view.findViewById(R.id.false_price_tv);
            this.truePrice = view.findViewById(R.id.true_price_tv);
            this.discount = view.findViewById(R.id.discount_tv);
            this.rating = view.findViewById(R.id.rating_tv);
            this.emptyText = view.findViewById(R.id.empty_tv);
            this.discountWrap = view.findViewById(R.id.discount_wp);
            FrameLayout ratingWrap = view.findViewById(R.id.rating_wp);
            FrameLayout reviewWrap = view.findViewById(R.id.review_wp);
            this.viewAllWrap = view.findViewById(R.id.view_all_wp);
            // view_bt is the text used for view-all and view_all_bt is the separate button; each
            // gets its own listener in onBindViewHolder.
            this.viewAllText = view.findViewById(R.id.view_bt);
            this.ratingBar = view.findViewById(R.id.rating_rb);
            this.reviewList = view.findViewById(R.id.review_rv);
            this.viewAllButton = view.findViewById(R.id.view_all_bt);
            this.reviewList.setAdapter(this.reviewAdapter);
            this.reviewList.setLayoutManager(this.layoutManager);
        }
    }
}
