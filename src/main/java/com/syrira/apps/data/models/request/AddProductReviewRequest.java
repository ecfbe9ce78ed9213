package com.syrira.apps.data.models.request;

import unnamed.ApiFieldName;

/**
 * Request body for posting a product review; every field except description is a primitive, so
 * unset ones are sent as 0.
 */
public class AddProductReviewRequest {
    @ApiFieldName("description")
    public String description;
    @ApiFieldName("orderId")
    public long orderId;
    @ApiFieldName("productId")
    public long productId;
    @ApiFieldName("rating")
    public int rating;
    @ApiFieldName("status")
    public long status;
    /**
     * Title is declared as a long, not text, so a string title cannot be carried here without
     * changing its type.
     */
    @ApiFieldName("title")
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
