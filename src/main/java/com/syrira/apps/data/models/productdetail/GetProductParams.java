package com.syrira.apps.data.models.productdetail;

/**
 * Parameters of a product detail request: the product id, the quantity asked for and the source (list or screen) the product was opened from.
 */
public class GetProductParams {

    public String productId;
    public int qty;
    public String source;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
