/*
 * Opens the product of a clicked wishlist row through the adapter's click handler; that handler
 * must be a WishlistListener, or the cast throws ClassCastException.
 */
package unnamed;

import android.view.View;

import com.syrira.apps.data.models.v2.ProductModel;

public class ProductClickListener2 implements View.OnClickListener {
    public final WishlistAdapter.WishlistViewHolder holder;
    public final ProductModel product;

    public ProductClickListener2(WishlistAdapter.WishlistViewHolder holder, ProductModel product) {
        this.holder = holder;
        this.product = product;
    }

    @Override
    public void onClick(View view) {
        ((WishlistListener) holder.adapter.clickHandler).onOpenProduct(product);
    }
}
