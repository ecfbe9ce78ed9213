/*
 * Carries a review of one product from one order as a Gson body whose JSON keys are the annotated
 * names. No getter or setter checks a value. Unset numbers are sent as 0, and an unset description
 * stays null.
 */
package com.syrira.apps.data.models.request;

import com.google.gson.annotations.SerializedName;

public class AddProductReviewRequest {
    @SerializedName("description")
    public String description;
    @SerializedName("orderId")
    public long orderId;
    @SerializedName("productId")
    public long productId;
    /**
     * Any int is accepted, because no range is enforced here or in setRating.
     */
    @SerializedName("rating")
    public int rating;
    @SerializedName("status")
    public long status;
    /**
     * Declared as a long, so Gson writes it as a JSON number rather than as text.
     */
    @SerializedName("title")
    public long title;

    public String getDescription() {
        return description;
    }

    public long getOrderId() {
        return orderId;
    }

    public long getProductId() {
        return productId;
    }

    public int getRating() {
        return rating;
    }

    public long getStatus() {
        return status;
    }

    public long getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setStatus(long status) {
        this.status = status;
    }

    public void setTitle(long title) {
        this.title = title;
    }
}
