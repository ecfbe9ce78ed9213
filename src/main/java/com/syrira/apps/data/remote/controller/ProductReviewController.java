/*
 * Sends product-review requests through the app's Retrofit service: posting a review, fetching a
 * page of reviews, and fetching review title options. Each method builds a Call from the Syrira
 * singleton's service and enqueues it. It then turns the asynchronous reply into calls on the
 * caller's ApiCallback. In both handlers every path ends with onDone, so a caller can clear its
 * loading state there. Before that, one of onNetNotConnected, onNullResponse,
 * onResponseSuccessful, onResponseNotSuccessful or onFailure runs, or none when the reply has
 * neither a body nor an error body. A non-null reply's headers go to the base class's
 * processEmergencyHeaders before any result callback fires.
 */
package com.syrira.apps.data.remote.controller;

import com.syrira.apps.Syrira;
import com.syrira.apps.data.models.request.AddProductReviewRequest;

import unnamed.ApiCallback;
import unnamed.AddProductReviewResponse;
import retrofit2.Call;
import okhttp3.Headers;
import unnamed.ProductReviewResponse;
import unnamed.ResponseCallback;
import unnamed.ApiResponse;
import unnamed.SerializableHolder;

public class ProductReviewController extends BaseController {
    /**
     * Posts the review for productId and returns at once; the outcome reaches the caller only
     * through callback, on whatever thread ResponseCallback delivers on.
     */
    public void addProductReview(String productId, AddProductReviewRequest addProductReviewRequest, ApiCallback<AddProductReviewResponse> callback) {
        Call<AddProductReviewResponse> response = Syrira.getInstance().getRetrofitHelper().getService().addProductReview(productId, addProductReviewRequest);
        response.enqueue(new ResponseCallback<AddProductReviewResponse>() {
            @Override
            public void onResponse(Call<AddProductReviewResponse> call, ApiResponse<AddProductReviewResponse> r) {
                // The connectivity flag is read from the singleton when the reply arrives, not
                // when the call was made. A reply that did arrive is still reported as
                // onNetNotConnected, followed by onDone, if the flag is false at that moment.
                if (!Syrira.getInstance().isConnected) {
                    callback.onNetNotConnected();
                    callback.onDone();
                    return;
                }

                if (r == null) {
                    callback.onNullResponse();
                    callback.onDone();
                    return;
                }

                // Headers are handed to the base class before the body is looked at, so this
                // happens for error replies as well as successful ones.
                Headers headers = r.raw.headers;
                processEmergencyHeaders(headers);

                // A parsed body with a non-success status is reported as an error string built
                // from the body's toString, not from the raw bytes.
                if (r.body != null) {
                    // return body
                    if (r.isSuccessful()) {
                        callback.onResponseSuccessful(r.body);
                    } else {
                        callback.onResponseNotSuccessful(r.body.toString());
                    }
                } else if (r.errorBody != null) {
                    try {
                        String s = new String(r.errorBody.bytes()); // server's body return
                        callback.onResponseNotSuccessful(s);
                    } catch (Exception e) {
                        // .. server has returned some strange body such that its unparseable.
                        callback.onResponseNotSuccessful(r.raw.message.trim());
                    }
                }
                // Reached after every branch above. When both body and errorBody are null, this is
                // the only callback the caller receives.
                callback.onDone();
            }

            @Override
            public void onFailure(Call<AddProductReviewResponse> call, Throwable t) {
                // Transport failures are split by the same singleton flag: offline gives
                // onNetNotConnected, and anything else passes the Throwable on unchanged.
                if (!Syrira.getInstance().isConnected) {
                    callback.onNetNotConnected();
                } else {
                    callback.onFailure(t);
                }
                callback.onDone();
            }
        });
    }

    /**
     * Fetches one page of reviews for productId, passing pages, rows and detail to the service
     * unchanged. Reply handling matches addProductReview step for step.
     */
    public Call<ProductReviewResponse> getProductReview(String productId, int pages, int rows, boolean detail, ApiCallback<ProductReviewResponse> callback) {
        Call<ProductReviewResponse> response = Syrira.getInstance().getRetrofitHelper().getService().getProductReview(productId, pages, rows, detail);
        response.enqueue(new ResponseCallback<ProductReviewResponse>() {

            @Override
            public void onResponse(Call<ProductReviewResponse> call, ApiResponse<ProductReviewResponse> r) {
                if (!Syrira.getInstance().isConnected) {
                    callback.onNetNotConnected();
                    callback.onDone();
                    return;
                }

                if (r == null) {
                    callback.onNullResponse();
                    callback.onDone();
                    return;
                }

                Headers headers = r.raw.headers;
                processEmergencyHeaders(headers);

                if (r.body != null) {
                    // return body
                    if (r.isSuccessful()) {
                        callback.onResponseSuccessful(r.body);
                    } else {
                        callback.onResponseNotSuccessful(r.body.toString());
                    }
                } else if (r.errorBody != null) {
                    try {
                        String s = new String(r.errorBody.bytes()); // server's body return
                        callback.onResponseNotSuccessful(s);
                    } catch (Exception e) {
                        // .. server has returned some strange body such that its unparseable.
                        callback.onResponseNotSuccessful(r.raw.message.trim());
                    }
                }
                callback.onDone();
            }

            @Override
            public void onFailure(Call<ProductReviewResponse> call, Throwable t) {
                if (!Syrira.getInstance().isConnected) {
                    callback.onNetNotConnected();
                } else {
                    callback.onFailure(t);
                }
                callback.onDone();
            }
        });
        // The enqueued Call is handed back so the caller can keep a reference to the request in
        // flight, for example to cancel it.
        return response;
    }

    /**
     * Fetches review title options, paged by pages and rows. The result arrives as a
     * SerializableHolder, and the reply handling is the same as in the two methods above.
     */
    public void getProductReviewTitleOptions(int pages, int rows, ApiCallback<SerializableHolder> callback) {
        Call<SerializableHolder> response = Syrira.getInstance().getRetrofitHelper().getService().getProductReviewTitleOptions(pages, rows);
        response.enqueue(new ResponseCallback<SerializableHolder>() {

            @Override
            public void onResponse(Call<SerializableHolder> call, ApiResponse<SerializableHolder> r) {
                if (!Syrira.getInstance().isConnected) {
                    callback.onNetNotConnected();
                    callback.onDone();
                    return;
                }

                if (r == null) {
                    callback.onNullResponse();
                    callback.onDone();
                    return;
                }

                Headers headers = r.raw.headers;
                processEmergencyHeaders(headers);

                if (r.body != null) {
                    // return body
                    if (r.isSuccessful()) {
                        callback.onResponseSuccessful(r.body);
                    } else {
                        callback.onResponseNotSuccessful(r.body.toString());
                    }
                } else if (r.errorBody != null) {
                    try {
                        String s = new String(r.errorBody.bytes()); // server's body return
                        callback.onResponseNotSuccessful(s);
                    } catch (Exception e) {
                        // .. server has returned some strange body such that its unparseable.
                        callback.onResponseNotSuccessful(r.raw.message.trim());
                    }
                }
                callback.onDone();
            }

            @Override
            public void onFailure(Call<SerializableHolder> call, Throwable t) {
                if (!Syrira.getInstance().isConnected) {
                    callback.onNetNotConnected();
                } else {
                    callback.onFailure(t);
                }
                callback.onDone();
            }
        });
    }
}
