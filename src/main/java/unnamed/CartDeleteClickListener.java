package unnamed;

import android.view.View;

import com.syrira.apps.ui.cart.CartActivity;

/** Delete button of a cart row: asks the cart screen to confirm removing the row's product. */
public final class CartDeleteClickListener implements View.OnClickListener {

    public final CartAdapter.CartViewHolder holder;

    public CartDeleteClickListener(CartAdapter.CartViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        // -1 is RecyclerView.NO_POSITION: the row is not bound to an item.
        if (position == -1) return;
        CartAdapter adapter = holder.getCartAdapter();
        if (adapter.context instanceof CartActivity) {
            ((CartActivity) adapter.context).confirmDeleteProduct(adapter.products.get(position));
        }
    }
}
