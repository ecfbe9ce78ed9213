/*
 * Holds the result of preparing a checkout quote. Gson fills the quote, the problem products, the
 * code and the message. The checkout totals, products list, analytics purchase data and campaign
 * are set later by code. The constructor sets totals to 0, the products list to an empty list, the
 * purchase data to a fresh object and the campaign to null. setQuote stores the quote and copies
 * its coupon code and discount into the purchase data. Gson writes the quote field directly and
 * does not call setQuote, so the purchase data stays unfilled after parsing until setQuote or
 * setGTMPurchaseOptional is called.
 */
package com.syrira.apps.data.models.response;

import com.syrira.apps.data.models.v2.QuotationModel;
import com.syrira.apps.data.models.v2.QuotationProduct;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import unnamed.CampaignInfo;
import unnamed.CartProductData;
import unnamed.GtmPurchaseOptional;

public class PrepareQuoteResponse implements Serializable {

    @SerializedName("quote")
    public QuotationModel quote;

    @SerializedName("problemProducts")
    public List<QuotationProduct> problemProducts;

    @SerializedName("code")
    public int code;

    @SerializedName("message")
    public String message;

    public double checkoutSubtotal;
    public double checkoutShipping;
    public double checkoutGrandTotal;
    public List<CartProductData> checkoutProducts;

    public GtmPurchaseOptional purchaseOptional;

    public CampaignInfo campaign;

    public PrepareQuoteResponse() {
        checkoutSubtotal = 0;
        checkoutShipping = 0;
        checkoutGrandTotal = 0;
        checkoutProducts = new ArrayList<>();
        purchaseOptional = new GtmPurchaseOptional();
        campaign = null;
    }

    /**
     * Antisipasi yang aneh-aneh
     * Harus di klean/clear dulu
     *
     * @param list products
     */
    public void addCheckoutProducts(List<CartProductData> list) {
        // The clear then addAll replaces the contents of the same list, so a list already obtained
        // from getCheckoutProducts sees the new products. A null argument throws inside addAll
        // after the old contents are gone.
        checkoutProducts.clear();
        checkoutProducts.addAll(list);
    }

    public CampaignInfo getCampaign() {
        return campaign;
    }

    public double getCheckoutGrandTotal() {
        return checkoutGrandTotal;
    }

    public List<CartProductData> getCheckoutProducts() {
        return checkoutProducts;
    }

    public double getCheckoutShipping() {
        return checkoutShipping;
    }

    public double getCheckoutSubtotal() {
        return checkoutSubtotal;
    }

    public int getCode() {
        return code;
    }

    public GtmPurchaseOptional getGTMPurchaseOptional() {
        return purchaseOptional;
    }

    public String getMessage() {
        return message;
    }

    public List<QuotationProduct> getProblemProducts() {
        return problemProducts;
    }

    public QuotationModel getQuote() {
        return quote;
    }

    public void setCampaign(CampaignInfo campaign) {
        this.campaign = campaign;
    }

    public void setCheckoutGrandTotal(double checkoutGrandTotal) {
        this.checkoutGrandTotal = checkoutGrandTotal;
    }

    public void setCheckoutShipping(double checkoutShipping) {
        this.checkoutShipping = checkoutShipping;
    }

    public void setCheckoutSubtotal(double checkoutSubtotal) {
        this.checkoutSubtotal = checkoutSubtotal;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Data tambahan Purchase untuk Google Tag Manager (couponCode, discount)
     *
     * @param quote
     */
    public void setGTMPurchaseOptional(QuotationModel quote) {
        // A null quote throws here. Both setQuote and direct callers must pass one.
        String couponCode = quote.getCouponCode();
        // The coupon is copied only when non-empty, so an earlier coupon survives a quote without
        // one. The text is trimmed and upper-cased, so " save10 " becomes "SAVE10", while "  "
        // passes this check and becomes "".
        if (couponCode != null && couponCode.length() > 0) {
            purchaseOptional.couponCode = couponCode.trim().toUpperCase();
        }
        // The discount is copied every time, even when no coupon was set.
        purchaseOptional.discount = quote.getDiscount();
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setProblemProducts(List<QuotationProduct> problemProducts) {
        this.problemProducts = problemProducts;
    }

    public void setQuote(QuotationModel quote) {
        this.quote = quote;
        // The quote is stored before the purchase data is filled, so a null quote is still
        // assigned before the call throws.
        setGTMPurchaseOptional(quote);
    }
}
