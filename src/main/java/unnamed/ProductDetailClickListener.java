/*
 * Click handler for one product row. On click it hands the row position and product details
 * captured at construction to the adapter's default listener. These values are fixed when the
 * listener is created and are not re-read from the row.
 */
package unnamed;

import android.view.View;

import com.syrira.apps.data.models.productdetail.ProductDetails;

public class ProductDetailClickListener implements View.OnClickListener {

    public final ProductAdapter2.ProductViewHolder holder;
    public final int position;
    public final ProductDetails details;

    public ProductDetailClickListener(ProductAdapter2.ProductViewHolder holder, int position, ProductDetails details) {
        this.holder = holder;
        this.position = position;
        this.details = details;
    }

    @Override
    public void onClick(View view) {
        holder.adapter.defaultListener.onProductClick(position, details);
    }
}
