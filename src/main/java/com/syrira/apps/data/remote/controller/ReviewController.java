/*
 * Fetches a page of product reviews from the base class's service and passes the parsed reply to a
 * ReviewCallback. A reply without a body reaches onResponse as null.
 */
package com.syrira.apps.data.remote.controller;

import com.syrira.apps.data.models.review.GetReviewParams;
import com.syrira.apps.data.models.review.ReviewResponse;

import retrofit2.Call;
import unnamed.ResponseCallback;
import unnamed.ApiResponse;

public class ReviewController extends BaseController {
    public static final String LOG_TAG = "ReviewController";

    /**
     * GetReviewParams supplies productId, page and rows, which are read once when the call is
     * built.
     */
    public void getReviews(GetReviewParams params, ReviewCallback callback) {
        service().getProductReviews(params.getProductId(), params.getPage(), params.getRows()).enqueue(new ResponseCallback<ReviewResponse>() {

            @Override
            public void onResponse(Call<ReviewResponse> call, ApiResponse<ReviewResponse> r) {
                if (r.body != null) {
                    if (r.isSuccessful()) {
                        callback.onResponse(r.body);
                    }
                } else {
                    callback.onResponse(null);
                }
            }

            @Override
            public void onFailure(Call<ReviewResponse> call, Throwable t) {
                // The stack trace is printed before the failure is split by isConnected() into
                // onNetNotConnected or onFailure.
                t.printStackTrace();
                if (!isConnected()) {
                    callback.onNetNotConnected();
                } else {
                    callback.onFailure(t);
                }
            }
        });
    }

    /**
     * Declares nothing of its own, so the onResponse, onNetNotConnected and onFailure methods used
     * above come from BaseCallbackSolr.
     */
    public interface ReviewCallback extends BaseCallbackSolr {

    }
}
