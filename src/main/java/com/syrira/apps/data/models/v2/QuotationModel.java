/*
 * Holds one quote as delivered in JSON and mapped by Gson: addresses, sellers with their products,
 * promotions, questionnaires, extra key-value data and the money totals. Data nests downward:
 * QuotationModel holds SellerModel entries in sellerList, and each seller holds QuotationProduct
 * entries in its productList. QuotationAddressModel serves for addresses and
 * QuotationPromotionModel for promotions. Every total is a stored double and no method computes
 * one from another, so grandTotal is never checked against subTotal, discount or row totals. The
 * list getters hand back the held list itself, so changes made through them alter this model.
 */
package com.syrira.apps.data.models.v2;

import com.syrira.apps.data.models.v3.Questionnaire;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class QuotationModel implements Serializable {

    /**
     * A separate reference from the entries in addreses. Nothing here keeps it equal to one of
     * them or to the address whose selected value is set, so a caller changing the active address
     * updates both sides itself.
     */
    @SerializedName("activeAddress")
    public QuotationAddressModel activeAddress;

    /**
     * The annotation string is the JSON key, so keep it exactly as written even when renaming the
     * field. With no initializer, the list is null when the key is missing.
     */
    @SerializedName("addreses")
    public List<QuotationAddressModel> addreses;

    @SerializedName("couponCode")
    public String couponCode;

    @SerializedName("discount")
    public double discount;

    @SerializedName("email")
    public String email;

    @SerializedName("grandTotal")
    public double grandTotal;

    @SerializedName("itemCount")
    public int itemCount;

    @SerializedName("itemQty")
    public int itemQty;

    @SerializedName("maxShippingDiscountAmount")
    public double maxShippingDiscountAmount;

    @SerializedName("orderNumber")
    public String orderNumber;

    @SerializedName("promotions")
    public List<QuotationPromotionModel> promotions;

    /**
     * The Java name and the JSON key questionnaires are spelled differently, and the annotation
     * decides the key. The explicit null is the same default any object field gets.
     */
    @SerializedName("questionnaires")
    public List<Questionnaire> questionaires = null;

    @SerializedName("quoteAdditionalData")
    public List<KeyValuePairModel> quoteAdditionalData;

    @SerializedName("quoteId")
    public int quoteId;

    /**
     * Java serialization of a QuotationModel also writes each referenced object, so SellerModel
     * and the other element types must stay Serializable.
     */
    @SerializedName("sellerList")
    public List<SellerModel> sellerList;

    @SerializedName("source")
    public String source;

    @SerializedName("subTotal")
    public double subTotal;

    /**
     * Stored as received beside subTotal and discount; no arithmetic in this class links the
     * three.
     */
    @SerializedName("subTotalWithDiscount")
    public double subTotalWithDiscount;

    public QuotationAddressModel getActiveAddress() {
        return activeAddress;
    }

    public List<QuotationAddressModel> getAddreses() {
        return addreses;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public double getDiscount() {
        return discount;
    }

    public String getEmail() {
        return email;
    }

    public double getGrandTotal() {
        return grandTotal;
    }

    public int getItemCount() {
        return itemCount;
    }

    public int getItemQty() {
        return itemQty;
    }

    public double getMaxShippingDiscountAmount() {
        return maxShippingDiscountAmount;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public List<QuotationPromotionModel> getPromotions() {
        return promotions;
    }

    public List<Questionnaire> getQuestionaires() {
        return questionaires;
    }

    public List<KeyValuePairModel> getQuoteAdditionalData() {
        return quoteAdditionalData;
    }

    public int getQuoteId() {
        return quoteId;
    }

    public List<SellerModel> getSellerList() {
        return sellerList;
    }

    public String getSource() {
        return source;
    }

    public double getSubTotal() {
        return subTotal;
    }

    public double getSubTotalWithDiscount() {
        return subTotalWithDiscount;
    }

    public void setActiveAddress(QuotationAddressModel activeAddress) {
        this.activeAddress = activeAddress;
    }

    public void setAddreses(List<QuotationAddressModel> addreses) {
        this.addreses = addreses;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGrandTotal(double grandTotal) {
        this.grandTotal = grandTotal;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public void setItemQty(int itemQty) {
        this.itemQty = itemQty;
    }

    public void setMaxShippingDiscountAmount(double maxShippingDiscountAmount) {
        this.maxShippingDiscountAmount = maxShippingDiscountAmount;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setPromotions(List<QuotationPromotionModel> promotions) {
        this.promotions = promotions;
    }

    public void setQuestionaires(List<Questionnaire> questionaires) {
        this.questionaires = questionaires;
    }

    public void setQuoteAdditionalData(List<KeyValuePairModel> quoteAdditionalData) {
        this.quoteAdditionalData = quoteAdditionalData;
    }

    public void setQuoteId(int quoteId) {
        this.quoteId = quoteId;
    }

    public void setSellerList(List<SellerModel> sellerList) {
        this.sellerList = sellerList;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSubTotal(double subTotal) {
        this.subTotal = subTotal;
    }

    public void setSubTotalWithDiscount(double subTotalWithDiscount) {
        this.subTotalWithDiscount = subTotalWithDiscount;
    }
}
