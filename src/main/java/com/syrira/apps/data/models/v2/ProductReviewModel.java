/*
 * Holds a list of reviews and their count as read from JSON.
 */
package com.syrira.apps.data.models.v2;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ProductReviewModel {

    @SerializedName("reviewDetail")
    public List<Review> reviews;

    @SerializedName("count")
    public Integer count;

    /**
     * Unboxes count, so it throws NullPointerException when count was absent.
     */
    public int getCount() {
        return count;
    }

    public List<Review> getReviews() {
        return reviews;
    }
}
