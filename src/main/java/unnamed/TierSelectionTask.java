package unnamed;

import com.syrira.apps.data.models.v4.ProductCartModelRealm;
import com.syrira.apps.data.models.v4.TierPrice;

import java.util.TimerTask;

/** Runs shortly after a tier cell of a cart row is tapped and sets the tier's quantity. */
public final class TierSelectionTask extends TimerTask {

    public final TierPriceAdapter.TierPriceViewHolder holder;
    public final int index;

    public TierSelectionTask(TierPriceAdapter.TierPriceViewHolder holder, int index) {
        this.holder = holder;
        this.index = index;
    }

    @Override
    public void run() {
        TierPriceAdapter adapter = (TierPriceAdapter) holder.getBindingAdapter();
        if (adapter == null || adapter.tierPrices == null) return;
        if (index < 0 || index >= adapter.tierPrices.size()) return;
        TierPrice tier = adapter.tierPrices.get(index);
        ProductCartModelRealm cart = adapter.cart;
        TierPriceAdapter.updateQuantity(adapter, cart.getProductId(), cart.getCartProductId(), (int) tier.getTierQuantity());
    }
}
