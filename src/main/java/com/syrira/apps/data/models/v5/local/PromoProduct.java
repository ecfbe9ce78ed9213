package com.syrira.apps.data.models.v5.local;

/**
 * One product of a promo package with the quantity to add to the cart.
 */
public class PromoProduct {

    public long productId;
    public int productQuantity;

    public PromoProduct(long productId, int productQuantity) {
        this.productId = productId;
        this.productQuantity = productQuantity;
    }

    public long getProductId() {
        return productId;
    }

    public int getProductQuantity() {
        return productQuantity;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setProductQuantity(int productQuantity) {
        this.productQuantity = productQuantity;
    }
}
