/*
 * Requests a product's detail, a variant of a product chosen by options, and a stock-notification
 * registration, all through BaseController's service(). Each method checks isConnected() first
 * and, when offline, calls only onNetNotConnected without sending a request. Results go to the
 * single onResponse of BaseCallbackSolr, with null when the reply has no body. Transport errors go
 * to onFailure after the stack trace is printed. None of these methods calls onDone.
 */
package com.syrira.apps.data.remote.controller;

import com.syrira.apps.data.models.productdetail.GetProductChildParams;
import com.syrira.apps.data.models.productdetail.GetProductParams;
import com.syrira.apps.data.models.productdetail.ProductDetailResponse;
import com.syrira.apps.data.models.response.ErrorReturnBody;
import com.syrira.apps.data.models.response.ReturnBody;
import com.syrira.apps.data.models.v4.NotificationProduct;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import com.google.gson.Gson;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductController extends BaseController {

    /**
     * Adds nothing to BaseCallbackSolr; the three methods deliver different payload types through
     * its one onResponse.
     */
    public interface ProductCallback extends BaseCallbackSolr {
    }

    public String LOG_TAG = ProductController.class.getSimpleName();

    /**
     * Only the product id from the params is sent.
     */
    public void getProductDetails(GetProductParams params, final ProductCallback callback) {

        if (!isConnected()) {
            callback.onNetNotConnected();
            return;
        }

        service().getProductDetail(params.getProductId()).enqueue(new Callback<ProductDetailResponse>() {
            @Override
            public void onResponse(Call<ProductDetailResponse> call, Response<ProductDetailResponse> response) {
                // A non-2xx reply has no body in Retrofit, so it arrives as onResponse(null) with
                // no error detail; only transport errors reach onFailure.
                if (response.body() == null) {
                    callback.onResponse(null);
                } else if (response.isSuccessful()) {
                    callback.onResponse(response.body());
                }
            }

            @Override
            public void onFailure(Call<ProductDetailResponse> call, Throwable t) {
                t.printStackTrace();
                callback.onFailure(t);
            }
        });
    }

    public void getProductDetailsChild(GetProductChildParams params, final ProductCallback callback) {

        if (!isConnected()) {
            callback.onNetNotConnected();
            return;
        }

        service().getProductDetailChild(params.getProductId(), params.getOptions())
                .enqueue(new Callback<ProductDetailResponse>() {
                    @Override
                    public void onResponse(Call<ProductDetailResponse> call, Response<ProductDetailResponse> response) {
                        // A 404 is singled out. Its error body is parsed for the server message,
                        // and that message becomes the Throwable passed to onFailure, or null if
                        // reading or parsing fails.
                        if (response.code() == 404) {
                            String errorBody;
                            try {
                                errorBody = new String(response.errorBody().bytes());
                                ErrorReturnBody errorReturn = new Gson().fromJson(errorBody, ErrorReturnBody.class);
                                // The parsed object is null-checked, so a null parse result yields
                                // a null message instead of throwing.
                                errorBody = errorReturn != null ? errorReturn.getMessage() : null;
                            } catch (IOException | JsonSyntaxException e) {
                                e.printStackTrace();
                                errorBody = null;
                            }

                            // A Throwable with a null message is still delivered, so callers must
                            // handle getMessage() returning null.
                            Throwable throwable = new Throwable(errorBody);
                            callback.onFailure(throwable);
                        } else {
                            if (response.body() == null) {
                                // Other non-2xx codes, such as 500, end here as onResponse(null).
                                callback.onResponse(null);
                            } else if (response.isSuccessful()) {
                                // The request params are stored on the response before delivery,
                                // so the caller receives them together with the variant's data.
                                response.body().setRequestParams(params);
                                callback.onResponse(response.body());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ProductDetailResponse> call, Throwable t) {
                        t.printStackTrace();
                        callback.onFailure(t);
                    }
                });
    }

    /**
     * Posts the NotificationProduct payload and hands the ReturnBody to onResponse, following the
     * same null-when-no-body rule as getProductDetails.
     */
    public void postNotificationProduct(NotificationProduct notificationProduct, final ProductCallback callback) {

        if (!isConnected()) {
            callback.onNetNotConnected();
            return;
        }

        service().notificationStocks(notificationProduct).enqueue(new Callback<ReturnBody>() {
            @Override
            public void onResponse(Call<ReturnBody> call, Response<ReturnBody> response) {
                if (response.body() == null) {
                    callback.onResponse(null);
                } else if (response.isSuccessful()) {
                    callback.onResponse(response.body());
                }
            }

            @Override
            public void onFailure(Call<ReturnBody> call, Throwable t) {
                t.printStackTrace();
                callback.onFailure(t);
            }
        });
    }

}
