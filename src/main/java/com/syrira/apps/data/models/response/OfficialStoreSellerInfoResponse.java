/*
 * Holds a seller's profile as parsed by Gson from snake_case JSON keys. It covers name, location,
 * description, images, rating and counts, closure window, status, and the logistics services
 * offered. Every value has a plain getter and setter, with no checks or conversion. The closure
 * dates stay as raw strings, and isClosed is taken as sent rather than worked out from those
 * dates. Primitive fields read 0 or false when their key is missing, while String and list fields
 * read null.
 */
package com.syrira.apps.data.models.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class OfficialStoreSellerInfoResponse {

    @SerializedName("seller_id")
    public int sellerId;

    @SerializedName("seller_name")
    public String sellerName;

    @SerializedName("seller_location")
    public String sellerLocation;

    @SerializedName("seller_description")
    public String sellerDescription;

    @SerializedName("seller_main_banner")
    public String sellerMainBanner;

    @SerializedName("seller_display_image")
    public String sellerDisplayImage;

    /**
     * Null when "logistic_info" is absent. An empty JSON array gives an empty list.
     */
    @SerializedName("logistic_info")
    public List<LogisticInfo> logisticInfo;

    /**
     * A double, so fractional ratings such as 4.5 keep their decimals.
     */
    @SerializedName("rating")
    public double rating;

    @SerializedName("review_count")
    public int reviewCount;

    @SerializedName("products_count")
    public int productsCount;

    @SerializedName("sold_products")
    public int soldProducts;

    /**
     * Kept as the raw text from the server. No date parsing or comparison with closedFrom happens
     * in this class.
     */
    @SerializedName("closed_until")
    public String closedUntil;

    @SerializedName("closed_from")
    public String closedFrom;

    /**
     * The field is named isClosed, so its getter is isClosed() and its setter is setClosed. Keep
     * both names if the field is renamed.
     */
    @SerializedName("is_closed")
    public boolean isClosed;

    @SerializedName("closed_message")
    public String closedMessage;

    /**
     * The JSON "seller_status" is a boolean here. A non-boolean value in the reply would make Gson
     * fail to parse the whole object.
     */
    @SerializedName("seller_status")
    public boolean sellerStatus;

    public String getClosedFrom() {
        return closedFrom;
    }

    public String getClosedMessage() {
        return closedMessage;
    }

    public String getClosedUntil() {
        return closedUntil;
    }

    public List<LogisticInfo> getLogisticInfo() {
        return logisticInfo;
    }

    public int getProductsCount() {
        return productsCount;
    }

    public double getRating() {
        return rating;
    }

    public int getReviewCount() {
        return reviewCount;
    }

    public String getSellerDescription() {
        return sellerDescription;
    }

    public String getSellerDisplayImage() {
        return sellerDisplayImage;
    }

    public int getSellerId() {
        return sellerId;
    }

    public String getSellerLocation() {
        return sellerLocation;
    }

    public String getSellerMainBanner() {
        return sellerMainBanner;
    }

    public String getSellerName() {
        return sellerName;
    }

    public int getSoldProducts() {
        return soldProducts;
    }

    public boolean isClosed() {
        return isClosed;
    }

    public boolean isSellerStatus() {
        return sellerStatus;
    }

    /**
     * Writes the isClosed field. The parameter name drops the "is" prefix.
     */
    public void setClosed(boolean closed) {
        isClosed = closed;
    }

    public void setClosedFrom(String closedFrom) {
        this.closedFrom = closedFrom;
    }

    public void setClosedMessage(String closedMessage) {
        this.closedMessage = closedMessage;
    }

    public void setClosedUntil(String closedUntil) {
        this.closedUntil = closedUntil;
    }

    public void setLogisticInfo(List<LogisticInfo> logisticInfo) {
        this.logisticInfo = logisticInfo;
    }

    public void setProductsCount(int productsCount) {
        this.productsCount = productsCount;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public void setReviewCount(int reviewCount) {
        this.reviewCount = reviewCount;
    }

    public void setSellerDescription(String sellerDescription) {
        this.sellerDescription = sellerDescription;
    }

    public void setSellerDisplayImage(String sellerDisplayImage) {
        this.sellerDisplayImage = sellerDisplayImage;
    }

    public void setSellerId(int sellerId) {
        this.sellerId = sellerId;
    }

    public void setSellerLocation(String sellerLocation) {
        this.sellerLocation = sellerLocation;
    }

    public void setSellerMainBanner(String sellerMainBanner) {
        this.sellerMainBanner = sellerMainBanner;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public void setSellerStatus(boolean sellerStatus) {
        this.sellerStatus = sellerStatus;
    }

    public void setSoldProducts(int soldProducts) {
        this.soldProducts = soldProducts;
    }

    /**
     * Static, so Gson can build instances without an outer seller object. Each entry pairs a
     * logistics name with an image string from "logistic_name" and "logistic_image".
     */
    public static class LogisticInfo {

        @SerializedName("logistic_name")
        public String logisticName;

        @SerializedName("logistic_image")
        public String logisticImage;

        public String getLogisticImage() {
            return logisticImage;
        }

        public String getLogisticName() {
            return logisticName;
        }

        public void setLogisticImage(String logisticImage) {
            this.logisticImage = logisticImage;
        }

        public void setLogisticName(String logisticName) {
            this.logisticName = logisticName;
        }
    }
}
