package com.syrira.apps.data.models.request;

import com.google.gson.annotations.SerializedName;

/**
 * Adds a product to the remote cart: the product and quantity (replaceQty true sets the quantity instead of adding to it), the voucher code and the UTM campaign fields the product was reached through.
 */
public class AddToRemoteCartRequest {

    @SerializedName("productId")
    public long productId;
    @SerializedName("quantity")
    public int quantity;
    @SerializedName("replaceQty")
    public boolean replaceQty;
    @SerializedName("voucherCode")
    public String voucherCode;
    @SerializedName("utmSource")
    public String utmSource;
    @SerializedName("utmMedium")
    public String utmMedium;
    @SerializedName("utmCampaign")
    public String utmCampaign;
    @SerializedName("utmTerm")
    public String utmTerm;
    @SerializedName("utmContent")
    public String utmContent;

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public boolean isReplaceQty() {
        return replaceQty;
    }

    public void setReplaceQty(boolean replaceQty) {
        this.replaceQty = replaceQty;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }

    public String getUtmSource() {
        return utmSource;
    }

    public void setUtmSource(String utmSource) {
        this.utmSource = utmSource;
    }

    public String getUtmMedium() {
        return utmMedium;
    }

    public void setUtmMedium(String utmMedium) {
        this.utmMedium = utmMedium;
    }

    public String getUtmCampaign() {
        return utmCampaign;
    }

    public void setUtmCampaign(String utmCampaign) {
        this.utmCampaign = utmCampaign;
    }

    public String getUtmTerm() {
        return utmTerm;
    }

    public void setUtmTerm(String utmTerm) {
        this.utmTerm = utmTerm;
    }

    public String getUtmContent() {
        return utmContent;
    }

    public void setUtmContent(String utmContent) {
        this.utmContent = utmContent;
    }
}
