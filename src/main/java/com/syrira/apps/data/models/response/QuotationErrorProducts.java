/*
 * Describes one product rejected when preparing a quote, as an entry of
 * PrepareQuoteErrorResponse.data. It carries the product id, a message, the stock-management flag,
 * and several quantity fields: in cart, available, the minimum and maximum sale amounts, the
 * minimum, and the increment. Every field is boxed, so a key missing from the JSON reads as null
 * rather than 0 or false. Callers must null-check before unboxing or comparing them numerically.
 * The class only stores values and applies no limits itself.
 */
package com.syrira.apps.data.models.response;

import com.google.gson.annotations.SerializedName;

public class QuotationErrorProducts {

    /**
     * Kept apart from qty, which is read from its own JSON key "qty". The two are never compared
     * here.
     */
    @SerializedName("qtyInCart")
    public Integer qtyInCart;

    /**
     * A Boolean, so there are three states: true, false, or null when the key is absent.
     */
    @SerializedName("manageStock")
    public Boolean manageStock;

    @SerializedName("qty")
    public Integer qty;

    @SerializedName("productId")
    public Integer productId;

    @SerializedName("message")
    public String message;

    @SerializedName("minSaleQty")
    public Integer minSaleQty;

    @SerializedName("minQty")
    public Integer minQty;

    @SerializedName("incrementsQty")
    public Integer incrementsQty;

    @SerializedName("maxSaleQty")
    public Integer maxSaleQty;

    public Integer getIncrementsQty() {
        return incrementsQty;
    }

    public Boolean getManageStock() {
        return manageStock;
    }

    public Integer getMaxSaleQty() {
        return maxSaleQty;
    }

    public String getMessage() {
        return message;
    }

    public Integer getMinQty() {
        return minQty;
    }

    public Integer getMinSaleQty() {
        return minSaleQty;
    }

    public Integer getProductId() {
        return productId;
    }

    public Integer getQty() {
        return qty;
    }

    public Integer getQtyInCart() {
        return qtyInCart;
    }

    public void setIncrementsQty(Integer incrementsQty) {
        this.incrementsQty = incrementsQty;
    }

    public void setManageStock(Boolean manageStock) {
        this.manageStock = manageStock;
    }

    public void setMaxSaleQty(Integer maxSaleQty) {
        this.maxSaleQty = maxSaleQty;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMinQty(Integer minQty) {
        this.minQty = minQty;
    }

    public void setMinSaleQty(Integer minSaleQty) {
        this.minSaleQty = minSaleQty;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public void setQty(Integer qty) {
        this.qty = qty;
    }

    public void setQtyInCart(Integer qtyInCart) {
        this.qtyInCart = qtyInCart;
    }
}
