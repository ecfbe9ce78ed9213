/*
 * Wraps the search, catalog, category, seller, token-refresh and cart-promo endpoints of the
 * service from Syrira's Retrofit helper, each as one asynchronous request that reports to a
 * ResponseCallback. Every public method first calls BaseController's isConnected(); when that is
 * false it calls onNetNotConnected and returns before any request is built. Otherwise it enqueues
 * a Retrofit Call, sends a transport error to onFailure after printing its stack trace, and passes
 * each response to onResponse as either the typed body or null. Three methods return the enqueued
 * Call so callers can cancel it, and return null when offline.
 */
package com.syrira.apps.data.remote.controller;

import com.syrira.apps.Syrira;
import com.syrira.apps.data.models.categories.CategoryResponse;
import com.syrira.apps.data.models.search.AuthorizationRequest;
import com.syrira.apps.data.models.search.AuthorizationResponse;
import com.syrira.apps.data.models.search.AutoCompleteSearchRequest;
import com.syrira.apps.data.models.search.AutoCompleteSearchResponse;
import com.syrira.apps.data.models.search.PopularSearchRequest;
import com.syrira.apps.data.models.search.PopularSearchResponse;
import com.syrira.apps.data.models.search.SearchListRequest;
import com.syrira.apps.data.models.search.SearchListResponse;
import com.syrira.apps.data.models.v5.remote.CartPromoResponse;
import com.syrira.apps.data.models.v5.remote.GetSellerInfoResponse;
import com.syrira.apps.data.models.v5.remote.GetSellerReviewsResponse;

import unnamed.ApiCallback;
import unnamed.ApiResponse;
import retrofit2.Call;
import unnamed.ResponseCallback;

public class SolrController extends BaseController {
    public static final String LOG_TAG = SolrController.class.getName();

    /**
     * Search Controller
     */

    public void listSearch(SearchListRequest searchRequest,
                           final ResponseCallback callback) {
        // Connectivity is checked before the request is built, so an offline caller gets only
        // onNetNotConnected and never onFailure or onResponse for this call.
        if (!isConnected()) {
            callback.onNetNotConnected();
            return;
        }

        // The request goes through the service from getService(). enqueue runs it asynchronously,
        // so listSearch returns before any callback fires and the caller must wait for onResponse
        // or onFailure to get a result.
        Call<SearchListResponse> req = Syrira.getInstance().getRetrofitHelper().getService().listSearch(searchRequest);
        req.enqueue(new ApiCallback<SearchListResponse>() {
            @Override
            public void onFailure(Call<SearchListResponse> call, Throwable t) {
                // The throwable is printed and then passed on unchanged, so a caller that needs to
                // tell a timeout from a parse error must inspect t itself.
                t.printStackTrace();
                callback.onFailure(t);
            }

            @Override
            public void onResponse(Call<SearchListResponse> call, ApiResponse<SearchListResponse> response) {
                // Three outcomes collapse into onResponse(null): no ApiResponse, no body, or an
                // unsuccessful status. Only a successful response that has a body delivers
                // response.body.
                if (response == null) {
                    callback.onResponse(null);
                } else {
                    if (response.body == null) {
                        callback.onResponse(null);
                    } else {
                        // A non-successful status that still carries a body reaches the caller
                        // as onResponse(null).
                        if (response.isSuccessful()) {
                            callback.onResponse(response.body);
                        }else callback.onResponse(null);
                    }
                }
            }
        });
    }

    public void listSearchByBarcode(SearchListRequest searchRequest,
                                     final ResponseCallback callback) {
        // Same flow as listSearch with the same request and response types; only the service
        // method, listSearchByBarcode, differs.
        if (!isConnected()) {
            callback.onNetNotConnected();
            return;
        }

        // The SearchListRequest is passed through untouched, so whatever fields the caller set are
        // exactly what the barcode endpoint receives.
        Call<SearchListResponse> req = Syrira.getInstance().getRetrofitHelper().getService().listSearchByBarcode(searchRequest);
        req.enqueue(new ApiCallback<SearchListResponse>() {
            @Override
            public void onFailure(Call<SearchListResponse> call, Throwable t) {
                t.printStackTrace();
                callback.onFailure(t);
            }

            @Override
            public void onResponse(Call<SearchListResponse> call, ApiResponse<SearchListResponse> response) {
                if (response == null) {
                    callback.onResponse(null);
                } else {
                    if (response.body == null) {
                        callback.onResponse(null);
                    } else {
                        if (response.isSuccessful()) {
                            callback.onResponse(response.body);
                        }else callback.onResponse(null);
                    }
                }
            }
        });
    }

    public void listCatalog(SearchListRequest searchRequest,
                               final ResponseCallback callback) {
        // From here on, listCatalog repeats listSearch's handling line for line. A change to the
        // null or unsuccessful-status policy has to be made in each copy in this class, or the
        // endpoints will report errors differently.
        if (!isConnected()) {
            callback.onNetNotConnected();
            return;
        }

        // The catalog endpoint shares SearchListRequest and SearchListResponse with search, so one
        // request object can be reused across these calls.
        Call<SearchListResponse> req = Syrira.getInstance().getRetrofitHelper().getService().listCatalog(searchRequest);
        req.enqueue(new ApiCallback<SearchListResponse>() {
            @Override
            public void onFailure(Call<SearchListResponse> call, Throwable t) {
                t.printStackTrace();
                callback.onFailure(t);
            }

            @Override
            public void onResponse(Call<SearchListResponse> call, ApiResponse<SearchListResponse> response) {
                if (response == null) {
                    callback.onResponse(null);
                } else {
                    if (response.body == null) {
                        callback.onResponse(null);
                    } else {
                        if (response.isSuccessful()) {
                            callback.onResponse(response.body);
                        }else callback.onResponse(null);
                    }
                }
            }
        });
    }

    public void listPromotion(SearchListRequest searchRequest,
                               final ResponseCallback callback) {
        // listPromotion follows the same pattern: an offline check, then an async call whose body
        // or null is delivered to onResponse.
        if (!isConnected()) {
            callback.onNetNotConnected();
            return;
        }

        // The only difference from listCatalog is the service method, listPromotion.
        Call<SearchListResponse> req = Syrira.getInstance().getRetrofitHelper().getService().listPromotion(searchRequest);
        req.enqueue(new ApiCallback<SearchListResponse>() {
            @Override
            public void onFailure(Call<SearchListResponse> call, Throwable t) {
                t.printStackTrace();
                callback.onFailure(t);
            }

            @Override
            public void onResponse(Call<SearchListResponse> call, ApiResponse<SearchListResponse> response) {
                if (response == null) {
                    callback.onResponse(null);
                } else {
                    if (response.body == null) {
                        callback.onResponse(null);
                    } else {
                        if (response.isSuccessful()) {
                            callback.onResponse(response.body);
                        }else callback.onResponse(null);
                    }
                }
            }
        });
    }

    public void autoCompleteSearch(AutoCompleteSearchRequest searchRequest,
                       final ResponseCallback callback) {
        // Uses its own AutoCompleteSearchRequest and AutoCompleteSearchResponse types, yet reports
        // through the same ResponseCallback contract, so the object handed to onResponse here is
        // an AutoCompleteSearchResponse or null.
        if (!isConnected()) {
            callback.onNetNotConnected();
            return;
        }

        Call<AutoCompleteSearchResponse> req = Syrira.getInstance().getRetrofitHelper().getService().autoCompleteSearch(searchRequest);
        req.enqueue(new ApiCallback<AutoCompleteSearchResponse>() {
            @Override
            public void onFailure(Call<AutoCompleteSearchResponse> call, Throwable t) {
                t.printStackTrace();
                callback.onFailure(t);
            }

            @Override
            public void onResponse(Call<AutoCompleteSearchResponse> call, ApiResponse<AutoCompleteSearchResponse> response) {
                if (response == null) {
                    callback.onResponse(null);
                } else {
                    if (response.body == null) {
                        callback.onResponse(null);
                    } else {
                        // As in listSearch, an unsuccessful status with a body yields
                        // onResponse(null).
                        if (response.isSuccessful()) {
                            callback.onResponse(response.body);
                        }else callback.onResponse(null);
                    }
                }
            }
        });
    }

    public void getCategories(final ResponseCallback callback) {
        // Takes no request body, so the only input is the connectivity state.
        if (!isConnected()) {
            callback.onNetNotConnected();
            return;
        }

        Call<CategoryResponse> req = Syrira.getInstance().getRetrofitHelper().getService().getCategories();
        req.enqueue(new ApiCallback<CategoryResponse>() {
            @Override
            public void onFailure(Call<CategoryResponse> call, Throwable t) {
                t.printStackTrace();
                callback.onFailure(t);
            }

            @Override
            public void onResponse(Call<CategoryResponse> call, ApiResponse<CategoryResponse> response) {
                // The body is tested before the status: a missing body and a body with an
                // unsuccessful status both produce onResponse(null), and only a successful
                // response with a body delivers the CategoryResponse.
                if (response.body == null) {
                    callback.onResponse(null);
                } else {
                    if (response.isSuccessful()) {
                        callback.onResponse(response.body);
                    }else callback.onResponse(null);
                }
            }
        });
    }

    public void getSellerProducts(String sellerId,SearchListRequest requestBody,final ResponseCallback callback) {
        // The seller listing reuses SearchListRequest as its body and adds the seller id as a
        // separate argument.
        if (!isConnected()) {
            callback.onNetNotConnected();
            return;
        }

        // sellerId and requestBody are passed to getSellerProduct in that order, so swapping how
        // the caller builds them does not change the request shape.
        Call<SearchListResponse> req = Syrira.getInstance().getRetrofitHelper().getService().getSellerProduct(sellerId,requestBody);
        req.enqueue(new ApiCallback<SearchListResponse>() {
            @Override
            public void onFailure(Call<SearchListResponse> call, Throwable t) {
                t.printStackTrace();
                callback.onFailure(t);
            }

            @Override
            public void onResponse(Call<SearchListResponse> call, ApiResponse<SearchListResponse> response) {
                if (response.body == null) {
                    callback.onResponse(null);
                } else {
                    if (response.isSuccessful()) {
                        callback.onResponse(response.body);
                    }else callback.onResponse(null);
                }
            }
        });
    }

    public Call getSellerInfo(String storeId, final ResponseCallback callback) {
        // This method returns a Call, so when offline it returns null after onNetNotConnected has
        // already fired. Callers must check for null before calling cancel on the result.
        if (!isConnected()) {
            callback.onNetNotConnected();
            return null;
        }

        // The store id is the only input, and it is forwarded as given.
        Call<GetSellerInfoResponse> responseCall = Syrira.getInstance().getRetrofitHelper().getService().getSellerInfo(storeId);
        responseCall.enqueue(new ApiCallback<GetSellerInfoResponse>() {
            @Override
            public void onFailure(Call<GetSellerInfoResponse> call, Throwable t) {
                t.printStackTrace();
                callback.onFailure(t);
            }

            @Override
            public void onResponse(Call<GetSellerInfoResponse> call, ApiResponse<GetSellerInfoResponse> response) {
                if (response == null) {
                    callback.onResponse(null);
                } else {
                    if (response.body == null) {
                        callback.onResponse(null);
                    } else {
                        if (response.isSuccessful()) {
                            callback.onResponse(response.body);
                        }else callback.onResponse(null);
                    }
                }
            }
        });
        // The returned Call is the one already enqueued. A caller may cancel it, but a Retrofit
        // Call runs only once, so enqueueing or executing it again throws.
        return responseCall;
    }

    public Call getSellerProductWithReview(String storeId,int page,int size, final ResponseCallback callback) {
        // As with getSellerInfo, the return value is null when offline and the enqueued Call
        // otherwise.
        if (!isConnected()) {
            callback.onNetNotConnected();
            return null;
        }

        // page and size are forwarded to getStoreProductsWithReviews exactly as given, with no
        // local checks. For example, page 2 with size 10 is sent unchanged.
        Call<GetSellerReviewsResponse> responseCall = Syrira.getInstance().getRetrofitHelper().getService().getStoreProductsWithReviews(storeId,page,size);
        responseCall.enqueue(new ApiCallback<GetSellerReviewsResponse>() {
            @Override
            public void onFailure(Call<GetSellerReviewsResponse> call, Throwable t) {
                t.printStackTrace();
                callback.onFailure(t);
            }

            @Override
            public void onResponse(Call<GetSellerReviewsResponse> call, ApiResponse<GetSellerReviewsResponse> response) {
                // Response handling matches listSearch: the body is delivered only for a non-null,
                // successful response that has a body, and null is delivered otherwise.
                if (response == null) {
                    callback.onResponse(null);
                } else {
                    if (response.body == null) {
                        callback.onResponse(null);
                    } else {
                        if (response.isSuccessful()) {
                            callback.onResponse(response.body);
                        }else callback.onResponse(null);
                    }
                }
            }
        });
        return responseCall;
    }

    /**
     * An unsuccessful status with a body yields onResponse(null), so callers waiting on a
     * refreshed token always get a signal.
     */
    public void refreshToken(AuthorizationRequest requestBody,final ResponseCallback callback) {
        // When offline, no refresh is attempted and only onNetNotConnected fires. A caller waiting
        // for a new token must treat that as a final outcome as well.
        if (!isConnected()) {
            callback.onNetNotConnected();
            return;
        }

        // The refresh request goes through the same getService() as every other call here.
        Call<AuthorizationResponse> req = Syrira.getInstance().getRetrofitHelper().getService().refreshToken(requestBody);
        req.enqueue(new ApiCallback<AuthorizationResponse>() {
            @Override
            public void onFailure(Call<AuthorizationResponse> call, Throwable t) {
                t.printStackTrace();
                callback.onFailure(t);
            }

            @Override
            public void onResponse(Call<AuthorizationResponse> call, ApiResponse<AuthorizationResponse> response) {
                if (response == null) {
                    callback.onResponse(null);
                } else {
                    if (response.body == null) {
                        callback.onResponse(null);
                    } else {
                        if (response.isSuccessful()) {
                            callback.onResponse(response.body);
                        }else callback.onResponse(null);
                    }
                }
            }
        });
    }

    public void popularSearch(PopularSearchRequest requestBody,final ResponseCallback callback) {
        // popularSearch follows the same offline-check-then-enqueue pattern; the callback receives
        // a PopularSearchResponse or null.
        if (!isConnected()) {
            callback.onNetNotConnected();
            return;
        }

        Call<PopularSearchResponse> req = Syrira.getInstance().getRetrofitHelper().getService().popularSearch(requestBody);
        req.enqueue(new ApiCallback<PopularSearchResponse>() {
            @Override
            public void onFailure(Call<PopularSearchResponse> call, Throwable t) {
                t.printStackTrace();
                callback.onFailure(t);
            }

            @Override
            public void onResponse(Call<PopularSearchResponse> call, ApiResponse<PopularSearchResponse> response) {
                if (response == null) {
                    callback.onResponse(null);
                } else {
                    if (response.body == null) {
                        callback.onResponse(null);
                    } else {
                        if (response.isSuccessful()) {
                            callback.onResponse(response.body);
                        }else callback.onResponse(null);
                    }
                }
            }
        });
    }

    public Call getCartPromo(final ResponseCallback callback) {
        // Like the seller lookups, this returns the Call so it can be cancelled, or null once
        // onNetNotConnected has fired.
        if (!isConnected()) {
            callback.onNetNotConnected();
            return null;
        }

        Call<CartPromoResponse> req = Syrira.getInstance().getRetrofitHelper().getService().getCartPromo();
        req.enqueue(new ApiCallback<CartPromoResponse>() {
            @Override
            public void onFailure(Call<CartPromoResponse> call, Throwable t) {
                t.printStackTrace();
                callback.onFailure(t);
            }

            @Override
            public void onResponse(Call<CartPromoResponse> call, ApiResponse<CartPromoResponse> response) {
                // The body is checked before the status: a successful status with no body and any
                // unsuccessful status both reach the caller as null.
                if (response.body == null) {
                    callback.onResponse(null);
                } else {
                    if (response.isSuccessful()) {
                        callback.onResponse(response.body);
                    }else callback.onResponse(null);
                }
            }
        });
        // req is returned only after enqueue, so it is already in flight when the caller receives
        // it.
        return req;
    }
}
