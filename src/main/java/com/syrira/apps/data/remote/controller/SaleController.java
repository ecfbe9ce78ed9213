/*
 * Fetches flash-sale product lists in three variants (closed, incoming, ongoing) through the
 * Retrofit service held by the Syrira singleton. Each request runs only after a network check.
 * Each non-null response first has its raw headers passed to the inherited
 * processEmergencyHeaders, then one outcome is reported to the callback, followed by onDone. The
 * closed and incoming loaders require their callback to be a CategoryAdapter.FlashSaleViewHolder:
 * they fill its product list with items whose pFlashSeq matches and call showProducts. The ongoing
 * loader hands the unfiltered data to onSaleData.
 */
package com.syrira.apps.data.remote.controller;

import android.content.Context;

import com.syrira.apps.Syrira;
import com.syrira.apps.data.models.response.FragmentHomeModel;
import com.syrira.apps.data.models.response.HomeResponse;
import com.syrira.apps.data.models.v2.ProductModel;

import java.util.List;

import unnamed.AppUtils;
import unnamed.ApiResponse;
import retrofit2.Call;
import unnamed.Callback;
import unnamed.CategoryAdapter;
import unnamed.SaleClosedCallback;
import unnamed.SaleIncomingCallback;
import unnamed.SaleOngoingCallback;

public class SaleController extends BaseController {

    /**
     * Requests the finished-sale list. Without network only onNetNotConnected is called and no
     * onDone follows, unlike loadSaleOnGoing.
     */
    public void loadSaleClosed(final Context context, final SaleClosedCallback callback) {
        if (AppUtils.isNetworkAvailable(context)) {
            Call<HomeResponse> call = Syrira.getInstance().getRetrofitHelper().getService().callSaleLDFinish();
            call.enqueue(new Callback<HomeResponse>() {
                @Override
                public void onResponse(Call<HomeResponse> call, ApiResponse<HomeResponse> response) {
                    // A null wrapper skips header processing and is reported as onNullResponse,
                    // then onDone.
                    if(response == null) {
                        callback.onNullResponse();
                        callback.onDone();
                    }
                    else {
                        processEmergencyHeaders(context, response.raw.headers);
                        if(response.isSuccessful()) {
                            if(response.body != null && response.body.getData() != null) {
                                List<FragmentHomeModel> data = response.body.getData();
                                // The callback object doubles as the view holder, so a callback of
                                // any other type throws ClassCastException here, inside the
                                // asynchronous response handler.
                                CategoryAdapter.FlashSaleViewHolder holder = (CategoryAdapter.FlashSaleViewHolder) callback;
                                // Only the closed flash sale (sequence 3) is filled from this response
                                if (holder.flashSequence == 3) {
                                    holder.clearProducts();
                                    if (data.size() >= 1) {
                                        // Products from every model in data are flattened and kept
                                        // only when pFlashSeq is 3. For example, two models
                                        // holding products with sequences [3, 2] and [3] add two
                                        // products to closedProducts.
                                        for (FragmentHomeModel homeModel : data) {
                                            for (ProductModel product : homeModel.getProducts()) {
                                                if (product.pFlashSeq == 3) {
                                                    holder.closedProducts.add(product);
                                                }
                                            }
                                        }
                                    }
                                    // showProducts runs even when nothing matched, so a successful
                                    // load with sequence 3 always ends in a redraw, possibly of an
                                    // empty list.
                                    holder.showProducts(holder.closedProducts, holder.flashSequence);
                                }
                            }
                            else {
                                // A successful reply without a body or data is reported as not
                                // successful; String.valueOf turns a null body into the text
                                // "null".
                                callback.onResponseNotSuccessful(String.valueOf(response.body));
                            }
                        }
                        else {
                            // For an HTTP error, the error body's string form is passed on.
                            callback.onResponseNotSuccessful(response.errorBody.toString());
                        }
                        // onDone follows every non-null response, including the case where the
                        // holder's sequence did not match and nothing was shown.
                        callback.onDone();
                    }
                }

                @Override
                public void onFailure(Call<HomeResponse> call, Throwable t) {
                    callback.onFailure(t);
                    callback.onDone();
                }
            });
        }
        else {
            callback.onNetNotConnected();
        }
    }

    /**
     * Mirrors loadSaleClosed, but for pFlashSeq 2 and the holder's incomingProducts; again no
     * onDone is sent without network.
     */
    public void loadSaleIncoming(final Context context, final SaleIncomingCallback callback) {
        if (AppUtils.isNetworkAvailable(context)) {
            Call<HomeResponse> call = Syrira.getInstance().getRetrofitHelper().getService().callSaleLDIncoming();
            call.enqueue(new Callback<HomeResponse>() {
                @Override
                public void onResponse(Call<HomeResponse> call, ApiResponse<HomeResponse> response) {
                    if(response == null) {
                        callback.onNullResponse();
                        callback.onDone();
                    }
                    else {
                        processEmergencyHeaders(context, response.raw.headers);
                        if(response.isSuccessful()) {
                            if(response.body != null && response.body.getData() != null) {
                                List<FragmentHomeModel> data = response.body.getData();
                                CategoryAdapter.FlashSaleViewHolder holder = (CategoryAdapter.FlashSaleViewHolder) callback;
                                // Only the incoming flash sale (sequence 2) is filled from this response
                                if (holder.flashSequence == 2) {
                                    holder.clearProducts();
                                    if (data.size() >= 1) {
                                        for (FragmentHomeModel homeModel : data) {
                                            for (ProductModel product : homeModel.getProducts()) {
                                                if (product.pFlashSeq == 2) {
                                                    holder.incomingProducts.add(product);
                                                }
                                            }
                                        }
                                    }
                                    holder.showProducts(holder.incomingProducts, holder.flashSequence);
                                }
                            }
                            else {
                                callback.onResponseNotSuccessful(String.valueOf(response.body));
                            }
                        }
                        else {
                            callback.onResponseNotSuccessful(response.errorBody.toString());
                        }
                        callback.onDone();
                    }
                }

                @Override
                public void onFailure(Call<HomeResponse> call, Throwable t) {
                    callback.onFailure(t);
                    callback.onDone();
                }
            });
        }
        else {
            callback.onNetNotConnected();
        }
    }

    public void loadSaleOnGoing(final Context context, final SaleOngoingCallback callback) {
        if (AppUtils.isNetworkAvailable(context)) {
            Call<HomeResponse> call = Syrira.getInstance().getRetrofitHelper().getService().callSaleLDOngoing();
            call.enqueue(new Callback<HomeResponse>() {
                @Override
                public void onResponse(Call<HomeResponse> call, ApiResponse<HomeResponse> response) {
                    if(response == null) {
                        callback.onNullResponse();
                        callback.onDone();
                    }
                    else {
                        processEmergencyHeaders(context, response.raw.headers);
                        if(response.isSuccessful()) {
                            if(response.body != null && response.body.getData() != null) {
                                // The whole data list goes to onSaleData with no filtering by
                                // sequence and no cast of the callback.
                                callback.onSaleData(response.body.getData());
                            }
                            else {
                                callback.onResponseNotSuccessful(String.valueOf(response.body));
                            }
                        }
                        else {
                            callback.onResponseNotSuccessful(response.errorBody.toString());
                        }
                        callback.onDone();
                    }
                }

                @Override
                public void onFailure(Call<HomeResponse> call, Throwable t) {
                    callback.onFailure(t);
                    callback.onDone();
                }
            });
        }
        else {
            // Unlike the other two loaders, onDone also follows the no-network report.
            callback.onNetNotConnected();
            callback.onDone();
        }
    }
}
