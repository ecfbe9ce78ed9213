/*
 * Carries cart totals from the "totalProduct", "totalQty" and "cartId" keys. The counts are int
 * and the cart id is long, and each defaults to zero when its key is absent.
 */
package com.syrira.apps.data.models.response;

import com.google.gson.annotations.SerializedName;

public class TotalProductCartResponse {
    @SerializedName("totalProduct")
    public int totalProduct;
    @SerializedName("totalQty")
    public int totalQty;
    /**
     * Kept as long, so ids beyond the int range are held without overflow.
     */
    @SerializedName("cartId")
    public long cartId;

    public TotalProductCartResponse() {
    }

    public long getCartId() {
        return cartId;
    }

    public int getTotalProduct() {
        return totalProduct;
    }

    public int getTotalQty() {
        return totalQty;
    }

    public void setCartId(long cartId) {
        this.cartId = cartId;
    }

    public void setTotalProduct(int totalProduct) {
        this.totalProduct = totalProduct;
    }

    public void setTotalQty(int totalQty) {
        this.totalQty = totalQty;
    }
}
