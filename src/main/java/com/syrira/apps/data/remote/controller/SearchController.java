/*
 * Runs product searches against two endpoints of the Retrofit service: a plain one, and a Celebros
 * one that also takes the token field. Each endpoint has a fresh-search form and a follow-up form.
 * All four methods share the same guards: no network reports onNetNotConnected, and a barcode
 * containing "ACART" skips the request; either way onDone follows. The pending Call and the last
 * response for each endpoint are stored in public fields, so cancelCall can stop a pending request
 * and callers can read the latest result. SearchReqParams carries the string query values that
 * each method unpacks into the service call.
 */
package com.syrira.apps.data.remote.controller;

import android.content.Context;

import com.syrira.apps.Syrira;
import com.syrira.apps.data.models.response.CelebrosSearchResponse;
import com.syrira.apps.data.models.response.SearchResponse;

import unnamed.AppUtils;
import retrofit2.Call;
import unnamed.Callback;
import unnamed.ApiResponse;
import unnamed.SearchCallback;
import unnamed.SearchNextCallback;

public class SearchController extends BaseController {

    /**
     * Sent as the first argument of every Celebros request. It stays null until setToken or a
     * direct assignment sets it.
     */
    public String token;

    /**
     * Last plain search call started. searchProduct and searchNextProduct set it, and cancelCall
     * nulls it.
     */
    public Call<SearchResponse> searchCall;
    /**
     * Latest plain search body, or an empty SearchResponse when a successful reply had no body. It
     * is not reset on HTTP errors, null responses or failures.
     */
    public SearchResponse sResponse;

    /**
     * Last Celebros search call started. The two Celebros methods set it, and cancelCall nulls it.
     */
    public Call<CelebrosSearchResponse> celebrosSearchCall;
    /**
     * Latest Celebros search body, kept under the same rules as sResponse.
     */
    public CelebrosSearchResponse celebrosSearchResponse;

    /**
     * Cancels and drops whichever calls are pending, so a later cancelCall does nothing further
     * for them. With both fields null it does nothing.
     */
    public void cancelCall() {
        if(searchCall != null) {
            searchCall.cancel();
            searchCall = null;
        }
        if(celebrosSearchCall != null) {
            celebrosSearchCall.cancel();
            celebrosSearchCall = null;
        }
    }

    /**
     * Loads a further page without calling cancelCall. A call already held in searchCall is
     * replaced rather than cancelled, so cancelCall afterwards reaches only this newest one.
     */
    public void searchNextProduct(final Context context, final SearchReqParams params, final SearchNextCallback callback) {
        if (AppUtils.isNetworkAvailable(context)) {
            // A barcode of null or "12345" lets the request go ahead. Any barcode containing
            // "ACART" ends at onDone with no request and no result callback.
            if(params.getBarcode() == null || !params.getBarcode().contains("ACART")) {

                // Arguments go in the order keyword, categoryId, minPrice, maxPrice, page, limit,
                // barcode, sku, qtyMin, sort. This must match callSearchProductByCategory's
                // parameters; sort comes last although it is declared before sku in
                // SearchReqParams.
                searchCall = Syrira.getInstance().getRetrofitHelper().getService().callSearchProductByCategory(
                        params.getKeyword(),
                        params.getCategoryId(),
                        params.getMinPrice(),
                        params.getMaxPrice(),
                        params.getPage(),
                        params.getLimit(),
                        params.getBarcode(),
                        params.getSku(),
                        params.getQtyMin(),
                        params.getSort()
                );
                searchCall.enqueue(new Callback<SearchResponse>() {
                    @Override
                    public void onResponse(Call<SearchResponse> call, ApiResponse<SearchResponse> response) {
                        // A null wrapper gets onNullResponse and onDone without header processing,
                        // and sResponse keeps its previous value.
                        if(response == null) {
                            callback.onNullResponse();
                            callback.onDone();
                        }
                        else {
                            processEmergencyHeaders(context, response.raw.headers);
                            if(response.isSuccessful()) {
                                if(response.body != null) {
                                    // Stored before the callback runs, so the callback and later
                                    // readers of the field see the same object.
                                    sResponse = response.body;
                                    callback.onSearchResult(sResponse);
                                }
                                else {
                                    // A successful reply with no body leaves an empty
                                    // SearchResponse in sResponse. It is reported through
                                    // onResponseNotSuccessful with the error body's string form.
                                    sResponse = new SearchResponse();
                                    callback.onResponseNotSuccessful(response.errorBody.toString());
                                }
                            }
                            else {
                                callback.onResponseNotSuccessful(response.errorBody.toString());
                            }
                            // Each non-null response path ends here in onDone, after its single
                            // outcome callback.
                            callback.onDone();
                        }
                    }

                    @Override
                    public void onFailure(Call<SearchResponse> call, Throwable t) {
                        // Failures reach onFailure and then onDone, leaving the stored response
                        // unchanged.
                        callback.onFailure(t);
                        callback.onDone();
                    }
                });

            }
            else { callback.onDone(); }
        }
        else {
            callback.onNetNotConnected();
            callback.onDone();
        }
    }

    /**
     * Same flow as searchNextProduct, but against the Celebros endpoint with the token field sent
     * ahead of the search parameters. Results go into celebrosSearchCall and
     * celebrosSearchResponse and are reported through onCelebrosSearchResult. No cancelCall runs
     * first, so an earlier Celebros call is only replaced.
     */
    public void searchNextProductByCelebros(final Context context, final SearchReqParams params, final SearchNextCallback callback) {
        if (AppUtils.isNetworkAvailable(context)) {
            if(params.getBarcode() == null || !params.getBarcode().contains("ACART")) {

                celebrosSearchCall = Syrira.getInstance().getRetrofitHelper().getService().callCelebrosSearchProductByCategory(
                        token,
                        params.getKeyword(),
                        params.getCategoryId(),
                        params.getMinPrice(),
                        params.getMaxPrice(),
                        params.getPage(),
                        params.getLimit(),
                        params.getBarcode(),
                        params.getSku(),
                        params.getQtyMin(),
                        params.getSort()
                );
                celebrosSearchCall.enqueue(new Callback<CelebrosSearchResponse>() {
                    @Override
                    public void onResponse(Call<CelebrosSearchResponse> call, ApiResponse<CelebrosSearchResponse> response) {
                        if(response == null) {
                            callback.onNullResponse();
                            callback.onDone();
                        }
                        else {
                            processEmergencyHeaders(context, response.raw.headers);
                            if(response.isSuccessful()) {
                                if(response.body != null) {
                                    celebrosSearchResponse = response.body;
                                    callback.onCelebrosSearchResult(celebrosSearchResponse);
                                }
                                else {
                                    // An empty CelebrosSearchResponse replaces the stored one when
                                    // a successful reply has no body.
                                    celebrosSearchResponse = new CelebrosSearchResponse();
                                    callback.onResponseNotSuccessful(response.errorBody.toString());
                                }
                            }
                            else {
                                callback.onResponseNotSuccessful(response.errorBody.toString());
                            }
                            // As in the plain search, onDone closes every non-null response path.
                            callback.onDone();
                        }
                    }

                    @Override
                    public void onFailure(Call<CelebrosSearchResponse> call, Throwable t) {
                        callback.onFailure(t);
                        callback.onDone();
                    }
                });

            }
            else{ callback.onDone(); }
        }
        else {
            callback.onNetNotConnected();
            callback.onDone();
        }
    }

    /**
     * Starts a fresh plain search. The network and barcode guards, the request and the response
     * handling match searchNextProduct; the difference is that both pending calls are cancelled
     * before the new one is stored.
     */
    public void searchProduct(final Context context, final SearchReqParams params, final SearchCallback callback) {
        if (AppUtils.isNetworkAvailable(context)) {
            if(params.getBarcode() == null || !params.getBarcode().contains("ACART")) {

                // Runs only after both guards pass, so an offline or "ACART" search leaves any
                // pending call of either endpoint untouched.
                cancelCall();
                searchCall = Syrira.getInstance().getRetrofitHelper().getService().callSearchProductByCategory(
                        params.getKeyword(),
                        params.getCategoryId(),
                        params.getMinPrice(),
                        params.getMaxPrice(),
                        params.getPage(),
                        params.getLimit(),
                        params.getBarcode(),
                        params.getSku(),
                        params.getQtyMin(),
                        params.getSort()
                );
                searchCall.enqueue(new Callback<SearchResponse>() {
                    @Override
                    public void onResponse(Call<SearchResponse> call, ApiResponse<SearchResponse> response) {
                        if(response == null) {
                            callback.onNullResponse();
                            callback.onDone();
                        }
                        else {
                            processEmergencyHeaders(context, response.raw.headers);
                            if(response.isSuccessful()) {
                                if(response.body != null) {
                                    sResponse = response.body;
                                    callback.onSearchResult(sResponse);
                                }
                                else {
                                    sResponse = new SearchResponse();
                                    callback.onResponseNotSuccessful(response.errorBody.toString());
                                }
                            }
                            else {
                                callback.onResponseNotSuccessful(response.errorBody.toString());
                            }
                            callback.onDone();
                        }
                    }

                    @Override
                    public void onFailure(Call<SearchResponse> call, Throwable t) {
                        callback.onFailure(t);
                        callback.onDone();
                    }
                });

            }
            else { callback.onDone(); }
        }
        else {
            callback.onNetNotConnected();
            callback.onDone();
        }
    }

    /**
     * Celebros counterpart of searchProduct. It also cancels both pending calls before sending
     * token with the parameters, and reports through onCelebrosSearchResult.
     */
    public void searchProductByCelebros(final Context context, final SearchReqParams params, final SearchCallback callback) {
        if (AppUtils.isNetworkAvailable(context)) {
            if(params.getBarcode() == null || !params.getBarcode().contains("ACART")) {

                cancelCall();
                celebrosSearchCall = Syrira.getInstance().getRetrofitHelper().getService().callCelebrosSearchProductByCategory(
                        token,
                        params.getKeyword(),
                        params.getCategoryId(),
                        params.getMinPrice(),
                        params.getMaxPrice(),
                        params.getPage(),
                        params.getLimit(),
                        params.getBarcode(),
                        params.getSku(),
                        params.getQtyMin(),
                        params.getSort()
                );
                celebrosSearchCall.enqueue(new Callback<CelebrosSearchResponse>() {
                    @Override
                    public void onResponse(Call<CelebrosSearchResponse> call, ApiResponse<CelebrosSearchResponse> response) {
                        if(response == null) {
                            callback.onNullResponse();
                            callback.onDone();
                        }
                        else {
                            processEmergencyHeaders(context, response.raw.headers);
                            if(response.isSuccessful()) {
                                if(response.body != null) {
                                    celebrosSearchResponse = response.body;
                                    callback.onCelebrosSearchResult(celebrosSearchResponse);
                                }
                                else {
                                    celebrosSearchResponse = new CelebrosSearchResponse();
                                    callback.onResponseNotSuccessful(response.errorBody.toString());
                                }
                            }
                            else {
                                callback.onResponseNotSuccessful(response.errorBody.toString());
                            }
                            callback.onDone();
                        }
                    }

                    @Override
                    public void onFailure(Call<CelebrosSearchResponse> call, Throwable t) {
                        callback.onFailure(t);
                        callback.onDone();
                    }
                });

            }
            else {
                // A barcode containing "ACART" skips both the cancel and the request, and reports
                // only onDone.
                callback.onDone();
            }
        }
        else {
            callback.onNetNotConnected();
            callback.onDone();
        }
    }

    /* Setter */
    public void setToken(String token) { this.token = token; }

    /**
     * Holds search inputs as strings, including numeric-looking values such as prices, page, limit
     * and qtyMin, which are forwarded exactly as given. Any field left unset stays null and is
     * passed to the service as null.
     */
    public static class SearchReqParams {

        public String keyword;
        public String categoryId;
        public String minPrice;
        public String maxPrice;
        public String page;
        public String limit;
        /**
         * Checked by all four search methods before anything else is sent. A value containing
         * "ACART" stops the search at onDone.
         */
        public String barcode;
        public String sort;
        public String sku;
        public String qtyMin;

        /* Getter */
        public String getKeyword() { return keyword; }
        public String getCategoryId() {
            return categoryId;
        }
        public String getMinPrice() {
            return minPrice;
        }
        public String getMaxPrice() {
            return maxPrice;
        }
        public String getPage() {
            return page;
        }
        public String getLimit() {
            return limit;
        }
        public String getBarcode() {
            return barcode;
        }
        public String getSort() { return sort; }
        public String getSku() { return sku; }
        public String getQtyMin() { return qtyMin; }

        /* Setter */
        public void setKeyword(String keyword) { this.keyword = keyword; }
        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }
        public void setMinPrice(String minPrice) {
            this.minPrice = minPrice;
        }
        public void setMaxPrice(String maxPrice) {
            this.maxPrice = maxPrice;
        }
        public void setPage(String page) {
            this.page = page;
        }
        public void setLimit(String limit) {
            this.limit = limit;
        }
        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }
        public void setSort(String sort) { this.sort = sort; }
        public void setSku(String sku) { this.sku = sku; }
        public void setQtyMin(String qtyMin) { this.qtyMin = qtyMin; }
    }
}
