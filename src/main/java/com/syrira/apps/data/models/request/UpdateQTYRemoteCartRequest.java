package com.syrira.apps.data.models.request;

/**
 * Sets the quantity of one cart product. With no constructor of its own, both fields start at 0
 * until their setters run.
 */
public class UpdateQTYRemoteCartRequest {
    public long cartProductId;
    public int quantity;

    public long getCartProductId() {
        return cartProductId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setCartProductId(long cartProductId) {
        this.cartProductId = cartProductId;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
