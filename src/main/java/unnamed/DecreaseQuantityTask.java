package unnamed;

import com.syrira.apps.data.models.v4.ProductCartModelRealm;
import com.syrira.apps.ui.cart.CartActivity;

import java.util.TimerTask;

/**
 * Runs a second after the last minus tap of a cart row: saves the lowered quantity, or, when it
 * reaches zero, asks the cart screen to confirm removing the product.
 */
public final class DecreaseQuantityTask extends TimerTask {

    public final TierPriceAdapter.QuantityViewHolder holder;
    public final int qty;

    public DecreaseQuantityTask(TierPriceAdapter.QuantityViewHolder holder, int qty) {
        this.holder = holder;
        this.qty = qty;
    }

    @Override
    public void run() {
        TierPriceAdapter adapter = (TierPriceAdapter) holder.getBindingAdapter();
        if (adapter == null) return;
        ProductCartModelRealm cart = adapter.cart;
        if (qty > 0) {
            TierPriceAdapter.updateQuantity(adapter, cart.getProductId(), cart.getCartProductId(), qty);
        } else if (adapter.context instanceof CartActivity) {
            CartActivity activity = (CartActivity) adapter.context;
            activity.runOnUiThread(() -> {
                adapter.notifyDataSetChanged();   // the row shows the quantity held until the removal is confirmed
                activity.confirmDeleteProduct(cart);
            });
        }
    }
}
