/*
 * Forwards a click on a promo item to the adapter's item listener, with the holder's position and
 * the bound details, then reports that the click finished.
 */
package unnamed;

import android.view.View;

import com.syrira.apps.data.models.productdetail.ProductDetails;

public class ProductDetailsClickListener implements View.OnClickListener  {

    public final ProductDetails details;
    public final ProductAddPromoAdapter.ProductAddPromoViewHolder holder;

    public ProductDetailsClickListener(ProductAddPromoAdapter.ProductAddPromoViewHolder holder, ProductDetails details) {
        this.holder = holder;
        this.details = details;
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored when the adapter has no item listener.
        if ( holder.adapter.itemListener == null ) {
            return;
        }

        // They are also ignored unless limitEnabled is set on the adapter.
        if ( !holder.adapter.limitEnabled ) {
            return;
        }

        // The position is read when the click happens, not when the listener was created.
        holder.adapter.itemListener.onClickItem(holder.getAdapterPosition(), details);

        ((PromoItemHost.ClickListener) holder.adapter.itemListener).afterItemClicked();
    }

}
