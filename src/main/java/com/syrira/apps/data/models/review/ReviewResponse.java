/*
 * Holds one page of reviews as Gson maps it: a total count, a double rating summary, the product,
 * page and rows, and the list of ReviewItem, with reviews_count and ratings_summary as renamed
 * keys. Only getters are offered, and ReviewResponse$$Parcelable fills the public fields directly.
 */
package com.syrira.apps.data.models.review;

import com.syrira.apps.data.models.productdetail.ProductDetails;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ReviewResponse {

    @SerializedName("reviews_count")
    public int reviewsCount;

    @SerializedName("ratings_summary")
    public double ratingsSummary;

    public ProductDetails product;

    public int page;

    public int rows;

    public List<ReviewItem> reviews;

    public int getPage() {
        return page;
    }

    public ProductDetails getProduct() {
        return product;
    }

    public double getRatingsSummary() {
        return ratingsSummary;
    }

    public List<ReviewItem> getReviews() {
        return reviews;
    }

    public int getReviewsCount() {
        return reviewsCount;
    }

    public int getRows() {
        return rows;
    }
}
