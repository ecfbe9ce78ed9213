/*
 * Handles a tap on a product row's plus control: it steps the ProductDetails quantity up, shows
 * the new buy quantity, then notifies the adapter's itemListener. That listener must be a
 * ProductQuantity.ChangeListener or the cast throws.
 */
package unnamed;

import android.view.View;

import com.syrira.apps.data.models.productdetail.ProductDetails;

public class ProductQuantityPlusListener implements View.OnClickListener {

    public final ProductAddPromoAdapter.ProductAddPromoViewHolder viewHolder;
    public final ProductDetails details;

    public ProductQuantityPlusListener(ProductAddPromoAdapter.ProductAddPromoViewHolder viewHolder, ProductDetails details) {
        this.viewHolder = viewHolder;
        this.details = details;
    }

    @Override
    public void onClick(View v) {
        details.stepPlus();
        // The label reads back getBuyQuantity after stepPlus, so it shows whatever value stepPlus
        // left.
        viewHolder.qtyText.setText(String.valueOf(details.getBuyQuantity()));
        ((ProductQuantity.ChangeListener) viewHolder.this$0.itemListener).onQuantityChanged();
    }
}
