package unnamed;

import android.view.View;

import com.syrira.apps.data.models.v2.ProductModel;

/** The row's details opens the product. */
public class WishlistDetailsClickListener implements View.OnClickListener {
    public final WishlistAdapter.WishlistViewHolder holder;
    public final ProductModel product;

    public WishlistDetailsClickListener(WishlistAdapter.WishlistViewHolder holder, ProductModel product) {
        this.holder = holder;
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        WishlistListener listener = holder.adapter.clickHandler;
        if (listener != null) {
            listener.onOpenProduct(product);
        }
    }
}
