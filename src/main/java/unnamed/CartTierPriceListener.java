package unnamed;

import android.view.View;

/** Shows or hides a cart row's loading overlay while its quantity is being saved. */
public final class CartTierPriceListener implements CartItemListener {

    public final CartAdapter adapter;
    public final CartAdapter.CartViewHolder holder;

    public CartTierPriceListener(CartAdapter adapter, CartAdapter.CartViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void setLoading(boolean loading) {
        if (holder.loadingWrapper != null) {
            holder.loadingWrapper.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }
}
