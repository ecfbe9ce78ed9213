package unnamed;

import android.os.Bundle;

import com.syrira.apps.data.models.v4.ProductCartModelRealm;

public class CartItem {

    public String contentId;
    public String contentType = "product";
    public double price;
    public String currency = "IDR";
    public int quantity = 1;

    @Deprecated
    public static CartItem fromRealm(ProductCartModelRealm productCartModelRealm) {
        CartItem cartItem = new CartItem();
        // Falls back to the product id when the sku is null.
        cartItem.contentId = String.valueOf(productCartModelRealm.getSku() != null ? productCartModelRealm.getSku() : productCartModelRealm.getProductId());
        cartItem.price = AppUtils.chooseValue(productCartModelRealm.getLowestPrice(), productCartModelRealm.getPrice());
        // A quantity of zero or less keeps the default of 1.
        if (productCartModelRealm.getQty() > 0) {
            cartItem.quantity = productCartModelRealm.getQty();
        }
        return cartItem;
    }

    /**
     * The keys are fixed event parameter names. Renaming them changes what the analytics side
     * receives.
     */
    public java.util.Map<String, Object> toProductMap() {
        // The product entry of a Tag Manager checkout event.
        java.util.Map<String, Object> product = new java.util.HashMap<>();
        product.put("id", contentId);
        product.put("price", String.valueOf(price));
        product.put("quantity", quantity);
        return product;
    }

    public Bundle toBundle() {
        Bundle eventBundle = new Bundle();
        eventBundle.putString("fb_content_type", contentType);
        eventBundle.putString("fb_content_id", contentId);
        eventBundle.putString("fb_currency", currency);
        eventBundle.putInt("fb_num_items", quantity);
        return eventBundle;
    }

}
