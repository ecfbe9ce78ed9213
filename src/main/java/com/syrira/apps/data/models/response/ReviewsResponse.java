package com.syrira.apps.data.models.response;

import com.syrira.apps.data.models.v2.ProductReviewModel;

import unnamed.ApiFieldName;

/**
 * The field is named reviewsProduct but is bound to the key "reviewProduct".
 */
public class ReviewsResponse {

    @ApiFieldName("reviewProduct")
    public ProductReviewModel reviewsProduct;

    public ProductReviewModel getReviewsProduct() {
        return reviewsProduct;
    }
}
