/*
 * Carries a cart read from JSON. Gson fills each public field from the key named in its
 * SerializedName, and the getters and setters expose the fields to CartResponse and other callers.
 * Amounts are doubles, and productCart holds the line items.
 */
package com.syrira.apps.data.models.v4;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CartModel {

    @SerializedName("cartId")
    public long cartId;

    @SerializedName("userId")
    public long userId;

    @SerializedName("count")
    public int count;

    @SerializedName("subtotal")
    public double subtotal;

    /**
     * Only read by name: nothing in this class relates subtotalAwal to subtotal, discountVoucher
     * or grandTotal, or keeps them consistent.
     */
    @SerializedName("subtotalAwal")
    public double subtotalAwal;

    @SerializedName("discountVoucher")
    public double discountVoucher;

    @SerializedName("voucherCode")
    public String voucherCode;

    @SerializedName("hasVoucher")
    public boolean hasVoucher;

    @SerializedName("grandTotal")
    public double grandTotal;

    @SerializedName("savingPrice")
    public double savingPrice;

    /**
     * Gson leaves this null when the JSON lacks the key, so check it before iterating.
     */
    @SerializedName("productCart")
    public List<ProductCartModelRealm> productCart;

    public long getCartId() {
        return cartId;
    }

    public int getCount() {
        return count;
    }

    public double getDiscountVoucher() {
        return discountVoucher;
    }

    public double getGrandTotal() {
        return grandTotal;
    }

    public List<ProductCartModelRealm> getProductCart() {
        return productCart;
    }

    public double getSavingPrice() {
        return savingPrice;
    }

    public double getSubtotal() {
        return subtotal;
    }

    public double getSubtotalAwal() {
        return subtotalAwal;
    }

    public long getUserId() {
        return userId;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    /**
     * voucherCode and hasVoucher have getters but no setters here, so only Gson or direct field
     * access sets them.
     */
    public boolean hasVoucher() {
        return hasVoucher;
    }

    public void setCartId(long cartId) {
        this.cartId = cartId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDiscountVoucher(double discountVoucher) {
        this.discountVoucher = discountVoucher;
    }

    public void setGrandTotal(double grandTotal) {
        this.grandTotal = grandTotal;
    }

    public void setProductCart(List<ProductCartModelRealm> productCart) {
        this.productCart = productCart;
    }

    public void setSavingPrice(double savingPrice) {
        this.savingPrice = savingPrice;
    }

    public void setSubtotal(double subtotal) {
        this.subtotal = subtotal;
    }

    public void setSubtotalAwal(double subtotalAwal) {
        this.subtotalAwal = subtotalAwal;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
