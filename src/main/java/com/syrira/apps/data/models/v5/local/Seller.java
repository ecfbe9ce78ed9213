/*
 * Holds a seller's id, name and two image URLs, with no Gson annotations, so any JSON mapping goes
 * by field name. Until they are set, the id is -1 and the strings are empty.
 */
package com.syrira.apps.data.models.v5.local;

import java.io.Serializable;

public class Seller implements Serializable{

    /**
     * Starts at -1, so an id that was never set can be told apart from any id passed in.
     */
    public int sellerId       = -1;

    public String sellerName = "";

    public String sellerProfileImageUrl = "";
    public String sellerBannerImageUrl = "" ;

    /**
     * Keeps the field defaults. The four-argument constructor below replaces all of them, and a
     * null argument is stored as null rather than an empty string.
     */
    public Seller() {
    }

    public String getSellerBannerImageUrl() {
        return sellerBannerImageUrl;
    }

    public int getSellerId() {
        return sellerId;
    }

    public String getSellerName() {
        return sellerName;
    }

    public String getSellerProfileImageUrl() {
        return sellerProfileImageUrl;
    }

    public void setSellerBannerImageUrl(String sellerBannerImageUrl) {
        this.sellerBannerImageUrl = sellerBannerImageUrl;
    }

    public void setSellerId(int sellerId) {
        this.sellerId = sellerId;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public void setSellerProfileImageUrl(String sellerProfileImageUrl) {
        this.sellerProfileImageUrl = sellerProfileImageUrl;
    }

    public Seller(int sellerId, String sellerName, String sellerProfileImageUrl, String sellerBannerImageUrl) {
        this.sellerId = sellerId;
        this.sellerName = sellerName;
        this.sellerProfileImageUrl = sellerProfileImageUrl;
        this.sellerBannerImageUrl = sellerBannerImageUrl;
    }
}
