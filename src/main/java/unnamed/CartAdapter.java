/*
 * Binds a list of cart products to RecyclerView rows showing image, name, seller, subtotal, an
 * optional struck-through full price, a discount badge, a horizontal tier-price list and an
 * optional message. onCreateViewHolder inflates a row, and the CartViewHolder constructor finds
 * its views and attaches click handlers. onBindViewHolder then fills them for one position, first
 * hiding each optional view because holders are recycled. The holder reads the products list and
 * context back from the enclosing adapter, so the list must still match the positions RecyclerView
 * reports.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.R;
import com.syrira.apps.data.models.v4.ProductCartModelRealm;
import com.syrira.apps.ui.cart.CartActivity;

import java.util.List;

public class CartAdapter extends RecyclerView.Adapter {

    public CartItemCallback listener;
    /**
     * Replaced on every bind, so it holds only the tier adapter of the most recently bound row.
     */
    public TierPriceAdapter tierAdapter;
    public Context context;
    /**
     * May be null, which getItemCount reports as zero rows; binding assumes a non-null list
     * whenever the count is positive.
     */
    public List<ProductCartModelRealm> products;

    public CartAdapter(Context context, List<ProductCartModelRealm> products) {

        this.context = context;
        this.products = products;
    }

    @Override
    public int getItemCount() {
        return products == null ? 0 : products.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        CartViewHolder cartViewHolder = (CartViewHolder) holder;

        // The position comes from RecyclerView and must be below products.size(), which
        // getItemCount guarantees as long as the list is not changed without notifying the
        // adapter.
        final ProductCartModelRealm product = products.get(position);

        ImageLoader.load(cartViewHolder.productImage, product.getSmallImage(), ImageOptions.DEFAULT);
        cartViewHolder.productTitle.setText(product.getName());
        cartViewHolder.sellerName.setText(product.getSellerName());
        cartViewHolder.finalPrice.setText(String.format("Rp %s", AppUtils.formatDouble(product.getSubtotal())));
        // OR-ing keeps the existing paint flags, and reapplying the strike-through on a recycled
        // holder changes nothing.
        cartViewHolder.originalPrice.setPaintFlags(cartViewHolder.originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // Both start hidden so that a badge or full price left over from the row this holder
        // showed before does not appear on a row without a discount.
        cartViewHolder.discountWrapper.setVisibility(View.GONE);
        cartViewHolder.originalPrice.setVisibility(View.GONE);

        //formating product discount percentage
        long realDiscount = Math.round(((product.getLowestPrice() - product.getPrice()) / product.getPrice()) * 100.0);
        // A lowest price below the price makes the value negative, and it is shown with its minus
        // sign.
        if (realDiscount < 0) {
            cartViewHolder.discountText.setText(realDiscount + " %");
            cartViewHolder.discountWrapper.setVisibility(View.VISIBLE);
        }

        // When the saving percentage is also negative it is checked second and overwrites the text
        // set above, so it wins whenever both apply.
        if (product.getSavingPercentage() < 0) {
            long saving = Math.round(product.getSavingPercentage());
            cartViewHolder.discountText.setText(saving + " %");
            cartViewHolder.discountWrapper.setVisibility(View.VISIBLE);
        }

        // Shows the undiscounted total only when it exceeds the subtotal; for example a price of
        // 10000 with qty 3 gives 30000, which is shown struck through when the subtotal is 27000.
        if (product.getPrice() * product.getQty() > product.getSubtotal()) {
            cartViewHolder.originalPrice.setText(String.format("Rp %s", AppUtils.formatDouble(product.getPrice() * product.getQty())));
            cartViewHolder.originalPrice.setVisibility(View.VISIBLE);
        }

        // The listener gets this adapter and the holder, so tier selections can act on this
        // particular row.
        tierAdapter = new TierPriceAdapter(context, product, new CartTierPriceListener(this, cartViewHolder));
        cartViewHolder.qtyList.setAdapter(tierAdapter);
        cartViewHolder.qtyList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        cartViewHolder.qtyList.setHasFixedSize(false);
        cartViewHolder.qtyList.setNestedScrollingEnabled(false);
        // An index of -9999 scrolls to the end position. Indices 0 to 9 scroll to themselves and
        // indices above 10 scroll to the end position. Exactly 10, or any other negative value,
        // leaves the scroll position unchanged.
        if(tierAdapter.selectedIndex != -9999) {
            if(tierAdapter.selectedIndex >= 0 && tierAdapter.selectedIndex < 10) {
                cartViewHolder.qtyList.scrollToPosition(tierAdapter.selectedIndex);
            } else if(tierAdapter.selectedIndex > 10){
                cartViewHolder.qtyList.scrollToPosition(product.getTierPricesList().size());
            }
        } else cartViewHolder.qtyList.scrollToPosition(product.getTierPricesList().size());

        cartViewHolder.endMargin.setVisibility(View.GONE);
        // Only the last row shows the end margin; every other row hides it again on rebind.
        if (position == getItemCount() - 1) {
            cartViewHolder.endMargin.setVisibility(View.VISIBLE);
        }

        // A message made only of whitespace counts as empty; the text is also cleared so a
        // recycled row keeps no old message.
        if(product.getMessage() != null && product.getMessage().trim().length() > 0){
            cartViewHolder.messageWrapper.setVisibility(View.VISIBLE);
            cartViewHolder.productMessage.setText(product.getMessage());
            cartViewHolder.productMessage.setVisibility(View.VISIBLE);
        } else {
            cartViewHolder.messageWrapper.setVisibility(View.GONE);
            cartViewHolder.productMessage.setText("");
            cartViewHolder.productMessage.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        CartViewHolder holder;

        // Any inflation or lookup failure is rethrown unchecked, so the method never returns a
        // null holder.
        try {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_cart_content, parent, false);

            holder = new CartViewHolder(view);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }

        return holder;
    }

    /**
     * Non-static inner class, so it can reach the enclosing adapter's products and context through
     * getCartAdapter.
     */
    public class CartViewHolder extends RecyclerView.ViewHolder {

        public FrameLayout loadingWrapper;
        public FrameLayout discountWrapper;
        public AppCompatImageView productImage;
        public TextView productTitle, sellerName, finalPrice, originalPrice, discountText;
        public LinearLayout messageWrapper;
        public TextView productMessage;
        public RecyclerView qtyList;
        public View endMargin;
        public AppCompatImageView deleteButton;

        public CartViewHolder(View rowView) {
            super(rowView);

            // With a null row the view fields stay null and no click handlers are attached.
            if (rowView == null) {
                return;
            }

            FrameLayout rowWrapper = rowView.findViewById(R.id.row_wrapper);
            productImage = rowView.findViewById(R.id.product_image);
            productTitle = rowView.findViewById(R.id.product_title);
            sellerName = rowView.findViewById(R.id.seller_name);
            messageWrapper = rowView.findViewById(R.id.ll_product_message);
            productMessage = rowView.findViewById(R.id.product_message);
            qtyList = rowView.findViewById(R.id.product_qty);
            finalPrice = rowView.findViewById(R.id.product_price_a);
            originalPrice = rowView.findViewById(R.id.product_price_b);
            discountWrapper = rowView.findViewById(R.id.product_discount_wrapper);
            discountText = rowView.findViewById(R.id.product_discount);
            endMargin = rowView.findViewById(R.id.end_margin);
            loadingWrapper = rowView.findViewById(R.id.row_loading);

            deleteButton = rowView.findViewById(R.id.delete_button);
            // The delete listener receives this holder, which lets it find the row's current
            // adapter position.
            deleteButton.setOnClickListener(new CartDeleteClickListener(this));

            rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A position of -1 means the holder is not bound to a current item; returning
                    // here avoids calling products.get(-1).
                    if (getAdapterPosition() == -1) return;

                    // Jika Click di luar button delete langsung open Product Detail Page
                    CartAdapter adapter = getCartAdapter();
                    // The adapter must have been built with a CartActivity as its context, or this
                    // cast throws ClassCastException.
                    CartActivity activity = (CartActivity) adapter.context;
                    String productId = String.valueOf(
                            adapter
                                    .products
                                    .get(getAdapterPosition())
                                    .getProductId()
                    );

                    // The product id is passed as a string together with the row's current
                    // quantity.
                    CheckoutNavigator.openProductDetail(activity, productId,
                            getCartAdapter().products.get(getAdapterPosition()).getQty(), "");
                }
            });
        }

        /**
         * Returns the enclosing adapter instance that created this holder.
         */
        final CartAdapter getCartAdapter() {
            return CartAdapter.this;
        }
    }

    public interface CartItemCallback {
    }
}
