package unnamed;

import com.syrira.apps.data.models.v4.ProductCartModelRealm;

import java.util.TimerTask;

/** Runs a second after the last plus tap of a cart row and saves the raised quantity. */
public final class IncreaseQuantityTask extends TimerTask {

    public final TierPriceAdapter.QuantityViewHolder holder;
    public final int qty;

    public IncreaseQuantityTask(TierPriceAdapter.QuantityViewHolder holder, int qty) {
        this.holder = holder;
        this.qty = qty;
    }

    @Override
    public void run() {
        // -99999 marks a tap past the maximum sale quantity.
        if (qty <= 0) return;
        TierPriceAdapter adapter = (TierPriceAdapter) holder.getBindingAdapter();
        if (adapter == null) return;
        ProductCartModelRealm cart = adapter.cart;
        TierPriceAdapter.updateQuantity(adapter, cart.getProductId(), cart.getCartProductId(), qty);
    }
}
