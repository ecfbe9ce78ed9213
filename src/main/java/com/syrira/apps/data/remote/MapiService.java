package com.syrira.apps.data.remote;

import com.syrira.apps.data.models.request.CheckStockRequest;
import com.syrira.apps.data.models.request.FindStoreRequest;
import com.syrira.apps.data.models.request.RefreshAddressRequest;
import com.syrira.apps.data.models.response.AccountReturnBody;
import com.syrira.apps.data.models.response.GetAddressList;
import com.syrira.apps.data.models.response.GetRegionResponse;
import com.syrira.apps.data.models.response.GetVersionResponse;
import com.syrira.apps.data.models.response.OauthAuthorizeResponse;
import com.syrira.apps.data.models.response.PlaceOrderResponse;
import com.syrira.apps.data.models.response.StaticLandingPageResponse;
import com.syrira.apps.data.models.response.TimeServerResponse;
import com.syrira.apps.data.models.response.TotalProductCartResponse;
import com.syrira.apps.data.models.response.checkout.CheckStockResponse;
import com.syrira.apps.data.models.response.checkout.FindStoreResponse;
import com.syrira.apps.data.models.response.checkout.PreCheckoutResponse;
import com.syrira.apps.data.models.response.checkout.RefreshAddressResponse;
import com.syrira.apps.data.models.search.AuthorizationRequest;
import com.syrira.apps.data.models.search.AuthorizationResponse;
import com.syrira.apps.data.models.v2.ActAddNewAddressBodyModel;
import com.syrira.apps.data.models.v2.ActAddressDeleteBodyModel;
import com.syrira.apps.data.models.v2.ActAddressUpdateBodyModel;
import com.syrira.apps.data.remote.response.AuthBodyPublicAuthorize;
import com.syrira.apps.data.models.v5.remote.GetCategoryResponse;
import com.syrira.apps.data.remote.request.RefreshShipmentMethodRequest;
import com.syrira.apps.data.remote.response.RemoveProductFromOrderResponse;
import com.syrira.apps.data.remote.request.RemoveProductFromOrderRequest;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import unnamed.ApiResponse;

/**
 * The mobile API (FlavorConfig.mapiUrl, and goMapiUrl for the second service of the Neo helper's
 * pair) used by the newer screens through RxJava: every call gives an Observable of one
 * {@link ApiResponse}, which carries an HTTP error as a value (see ApiResponseCallAdapterFactory);
 * only a transport failure reaches onError. Calls marked with the endpoint header go to that
 * endpoint whatever service instance makes them.
 */
public interface MapiService {
    String SOLR = RetrofitHelper.ENDPOINT_HEADER + ": " + RetrofitHelper.ENDPOINT_SOLR;
    String GO_MAPI = RetrofitHelper.ENDPOINT_HEADER + ": " + RetrofitHelper.ENDPOINT_GO_MAPI;

    // ---- start-up ----

    @GET("mapi/v1/time")
    Observable<ApiResponse<TimeServerResponse>> legacyTimeServer();

    @GET("mapi/v1/version")
    Observable<ApiResponse<GetVersionResponse>> getVersion();

    @POST("mapi/v2/oauth/public")
    Observable<ApiResponse<OauthAuthorizeResponse>> getPublicToken(@Body AuthBodyPublicAuthorize body);

    @Headers(SOLR)
    @POST("search/v1/token")
    Observable<ApiResponse<AuthorizationResponse>> getSolrToken(@Body AuthorizationRequest body);

    // ---- catalogue, cart, landing pages ----

    @Headers(GO_MAPI)
    @GET("gomapi/v1/categories")
    Observable<ApiResponse<GetCategoryResponse>> getNeoCategories();

    @GET("mapi/v1/cart/count/{customerId}")
    Observable<ApiResponse<TotalProductCartResponse>> getCartCount(@Path("customerId") String customerId);

    @Headers(GO_MAPI)
    @GET("gomapi/v1/landing/partner-deals")
    Observable<ApiResponse<StaticLandingPageResponse>> getPartnerDealsLandingPage();

    @Headers(GO_MAPI)
    @GET("gomapi/v1/landing/official-stores")
    Observable<ApiResponse<StaticLandingPageResponse>> getOfficialStoreLandingPage();

    // ---- addresses and regions ----

    @GET("mapi/v1/addresses")
    Observable<ApiResponse<GetAddressList>> getAddressList(@Query("userId") String userId);

    @POST("mapi/v1/addresses")
    Observable<ApiResponse<AccountReturnBody>> insertAddress(@Body ActAddNewAddressBodyModel body);

    @PUT("mapi/v1/addresses/{email}")
    Observable<ApiResponse<AccountReturnBody>> updateAddress(@Path("email") String email,
                                                             @Body ActAddressUpdateBodyModel body);

    @HTTP(method = "DELETE", path = "mapi/v1/addresses", hasBody = true)
    Observable<ApiResponse<AccountReturnBody>> deleteAddress(@Body ActAddressDeleteBodyModel body);

    @GET("mapi/v1/regions/kecamatan/{kecamatanId}/kelurahan")
    Observable<ApiResponse<GetRegionResponse>> getKelurahan(@Path("kecamatanId") String kecamatanId);

    @POST("mapi/v1/stores/find/kelurahan")
    Observable<ApiResponse<FindStoreResponse>> findStoreByKelurahan(@Body FindStoreRequest body);

    // ---- checkout ----

    @POST("mapi/v1/checkout/shipment-methods")
    Observable<ApiResponse<PreCheckoutResponse>> getShipmentMethods(@Body RefreshShipmentMethodRequest body);

    @POST("mapi/v1/checkout/refresh-address")
    Observable<ApiResponse<RefreshAddressResponse>> doCheckoutRefreshAddress(@Body RefreshAddressRequest body);

    @POST("mapi/v1/checkout/check-stock")
    Observable<ApiResponse<CheckStockResponse>> checkStockByUniqueId(@Body CheckStockRequest body);

    @POST("mapi/v1/checkout/remove-product")
    Observable<ApiResponse<RemoveProductFromOrderResponse>> removeProductFromOrder(@Body RemoveProductFromOrderRequest body);

    @POST("mapi/v1/checkout/place-order")
    Observable<ApiResponse<PlaceOrderResponse>> postCheckout(@Body PreCheckoutResponse body);
}
