package unnamed;

import android.view.View;

import com.syrira.apps.data.models.productdetail.ProductDetails;

/**
 * The "see all reviews" link of a product row. Position and details are fixed at bind time, so a
 * click reports what was bound.
 */
public class ViewAllClickListener implements View.OnClickListener {

    public final ProductAdapter2.ProductViewHolder holder;
    public final int position;
    public final ProductDetails details;

    public ViewAllClickListener(ProductAdapter2.ProductViewHolder holder, int position, ProductDetails details) {
        this.holder = holder;
        this.position = position;
        this.details = details;
    }

    @Override
    public void onClick(View view) {
        holder.adapter.defaultListener.onReviewClick(position, details);
    }
}
