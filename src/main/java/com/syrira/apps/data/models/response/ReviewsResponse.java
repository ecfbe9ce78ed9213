/*
 * Wraps the "reviewProduct" object of a reviews reply. The field name adds an "s", and it is
 * filled only by Gson or direct assignment.
 */
package com.syrira.apps.data.models.response;

import com.syrira.apps.data.models.v2.ProductReviewModel;

import com.google.gson.annotations.SerializedName;

public class ReviewsResponse {

    @SerializedName("reviewProduct")
    public ProductReviewModel reviewsProduct;

    public ProductReviewModel getReviewsProduct() {
        return reviewsProduct;
    }
}
