package com.syrira.apps.data.models.v5.remote;

import com.syrira.apps.data.models.v5.local.LogisticInfoItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Seller profile. Its defaults stand in for values the payload leaves out, for example id -1,
 * rating 5, counts 0 and empty strings.
 */
public class GetSellerInfoResponse implements Serializable {

    /**
     * A value of -1 means no seller_id was received.
     */
    @SerializedName("seller_id")
    public int id = -1;

    @SerializedName("seller_name")
    public String name = "";

    @SerializedName("seller_description")
    public String description = "";

    @SerializedName("sold_products")
    public int soldCount = 0;

    @SerializedName("products_count")
    public int productCount = 0;

    @SerializedName("seller_display_image")
    public String displayImage = "";

    /**
     * A boxed Float defaulting to 5, so a seller with no rating shows the highest value; an
     * explicit null from the payload still gets through.
     */
    @SerializedName("rating")
    public Float rating = 5f;

    @SerializedName("review_count")
    public int reviewCount = 0;

    /**
     * Starts as an empty list so callers can iterate without a null check, unless the payload or
     * setLogisticInfos puts null in.
     */
    @SerializedName("logistic_info")
    public List<LogisticInfoItem> logisticInfos = new ArrayList<>();

    @SerializedName("seller_main_banner")
    public String mainBannerImage = "";

    @SerializedName("seller_status")
    public boolean sellerStatus = false;

    @SerializedName("is_closed")
    public boolean isClosed = false;

    @SerializedName("closed_from")
    public String closedFrom = "";

    @SerializedName("closed_until")
    public String closedUntil = "";

    @SerializedName("closed_message")
    public String closedMessage = "";

    @SerializedName("infoBox")
    public boolean infoBox = false;

    /**
     * Unlike the other strings this has no default and may be null.
     */
    @SerializedName("seller_location")
    public String sellerLocation;

    public String getClosedFrom() {
        return closedFrom;
    }

    public String getClosedMessage() {
        return closedMessage;
    }

    public String getClosedUntil() {
        return closedUntil;
    }

    /**
     * Returns "..." instead of null or empty so the view always has text to show; setDescription
     * stores the raw value.
     */
    public String getDescription() {
        if (description == null || description.length() < 1) {
            return "...";
        } else {
            return description;
        }
    }

    public String getDisplayImage() {
        return displayImage;
    }

    public int getId() {
        return id;
    }

    public boolean getInfoBox() {
        return infoBox;
    }

    public List<LogisticInfoItem> getLogisticInfos() {
        return logisticInfos;
    }

    public String getMainBannerImage() {
        return mainBannerImage;
    }

    public String getName() {
        return name;
    }

    public int getProductCount() {
        return productCount;
    }

    public Float getRating() {
        return rating;
    }

    public int getReviewCount() {
        return reviewCount;
    }

    public String getSellerLocation() {
        return sellerLocation;
    }

    public int getSoldCount() {
        return soldCount;
    }

    /**
     * Reports the is_closed flag only; closedFrom and closedUntil are passed through as raw
     * strings and never parsed here.
     */
    public boolean isClosed() {
        return isClosed;
    }

    public boolean isSellerStatus() {
        return sellerStatus;
    }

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

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplayImage(String displayImage) {
        this.displayImage = displayImage;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInfoBox(boolean infoBox) {
        this.infoBox = infoBox;
    }

    public void setLogisticInfos(List<LogisticInfoItem> logisticInfos) {
        this.logisticInfos = logisticInfos;
    }

    public void setMainBannerImage(String mainBannerImage) {
        this.mainBannerImage = mainBannerImage;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public void setRating(Float rating) {
        this.rating = rating;
    }

    public void setReviewCount(int reviewCount) {
        this.reviewCount = reviewCount;
    }

    public void setSellerLocation(String sellerLocation) {
        this.sellerLocation = sellerLocation;
    }

    public void setSellerStatus(boolean sellerStatus) {
        this.sellerStatus = sellerStatus;
    }

    public void setSoldCount(int soldCount) {
        this.soldCount = soldCount;
    }
}
