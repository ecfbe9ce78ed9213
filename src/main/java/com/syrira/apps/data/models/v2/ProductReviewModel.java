package com.syrira.apps.data.models.v2;

import java.util.List;

import unnamed.ApiFieldName;

public class ProductReviewModel {

    @ApiFieldName("reviewDetail")
    public List<Review> reviews;

    @ApiFieldName("count")
    public Integer count;

    /**
     * Unboxing throws NullPointerException when the response had no count.
     */
    public int getCount() {
        return count;
    }

    public List<Review> getReviews() {
        return reviews;
    }
}
