package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.syrira.apps.data.listeners.ActionListener;
import com.syrira.apps.data.models.response.checkout.ItemResponse;

/**
 * Data binding base of layout sub_checkout_product_item (one product of a checkout shipment):
 * image, name, price, quantity, the out-of-stock message and the delete button, bound to an
 * ItemResponse and the product listener.
 */
public abstract class SubCheckoutProductItemBinding extends ViewDataBinding {
    public final View deleteButton;
    public final TextView nameText;
    public final TextView oosText;
    public final TextView priceText;
    public final ImageView productImage;
    public final TextView qtyText;

    protected ItemResponse item;
    protected ActionListener.CheckoutItemListener<ItemResponse> listener;

    protected SubCheckoutProductItemBinding(Object bindingComponent, View root, int localFieldCount,
                                            View deleteButton, TextView nameText, TextView oosText,
                                            TextView priceText, ImageView productImage, TextView qtyText) {
        super(bindingComponent, root, localFieldCount);
        this.deleteButton = deleteButton;
        this.nameText = nameText;
        this.oosText = oosText;
        this.priceText = priceText;
        this.productImage = productImage;
        this.qtyText = qtyText;
    }

    public abstract void setItem(ItemResponse item);

    public abstract void setListener(ActionListener.CheckoutItemListener<ItemResponse> listener);

    public ItemResponse getItem() {
        return item;
    }
}
