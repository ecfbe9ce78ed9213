/*
 * Opens product detail for a product tapped in the history list.
 */
package unnamed;

import android.view.View;

import com.syrira.apps.data.models.v2.ProductViewHistoryModel;
import com.syrira.apps.ui.productSearch.ProductSearchActivity;

public class ProductHistoryClickListener implements View.OnClickListener {
    public final ProductHistoryAdapter.ProductHistoryViewHolder owner;
    public final ProductViewHistoryModel product;

    public ProductHistoryClickListener(ProductHistoryAdapter.ProductHistoryViewHolder owner, ProductViewHistoryModel product) {
        this.owner = owner;
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        ProductHistoryAdapter.ProductHistoryListener listener = owner.adapter.listener;
        if (listener != null) {
            // The listener must be a ProductSearchActivity or the cast throws. A null listener
            // ignores taps, and the numeric id is turned into a string with source "Search".
            CheckoutNavigator.openProductDetail((ProductSearchActivity) listener, String.valueOf(this.product.getProductId()), 1, "Search");
        }
    }
}
