package com.syrira.apps.data.remote;

import com.syrira.apps.data.models.categories.CategoryResponse;
import com.syrira.apps.data.models.eservice.ResponseGetDetailPelanggan;
import com.syrira.apps.data.models.eservice.SyriraService;
import com.syrira.apps.data.models.eservice.SyriraServiceDetail;
import com.syrira.apps.data.models.productdetail.ProductDetailResponse;
import com.syrira.apps.data.models.request.AddMultipleProductToRemoteCartRequest;
import com.syrira.apps.data.models.request.AddProductReviewRequest;
import com.syrira.apps.data.models.request.AddToRemoteCartRequest;
import com.syrira.apps.data.models.request.CheckEmailRequest;
import com.syrira.apps.data.models.request.CheckStockRequest;
import com.syrira.apps.data.models.request.CheckVoucherRequest;
import com.syrira.apps.data.models.request.DeleteRemoteProductCartRequest;
import com.syrira.apps.data.models.request.FindStoreRequest;
import com.syrira.apps.data.models.request.GenerateOTPRequest;
import com.syrira.apps.data.models.request.GetAllShipmentMethodRequest;
import com.syrira.apps.data.models.request.GetShipmentMethodRequest;
import com.syrira.apps.data.models.request.O2OPickUpShipmentRequest;
import com.syrira.apps.data.models.request.O2OReceiveShipmentRequest;
import com.syrira.apps.data.models.request.PontaRequest;
import com.syrira.apps.data.models.request.PreCheckoutRequest;
import com.syrira.apps.data.models.request.ReOrderRequest;
import com.syrira.apps.data.models.request.RefreshAddressRequest;
import com.syrira.apps.data.models.request.RegisterWithOTPRequest;
import com.syrira.apps.data.models.request.UpdateQTYRemoteCartRequest;
import com.syrira.apps.data.models.request.VerifyOTPLoginRequest;
import com.syrira.apps.data.models.request.VerifyOTPRequest;
import com.syrira.apps.data.models.response.AccountReturnBody;
import com.syrira.apps.data.models.response.AuthReturnBody;
import com.syrira.apps.data.models.response.CartRefreshResponse;
import com.syrira.apps.data.models.response.CelebrosSearchResponse;
import com.syrira.apps.data.models.response.ConfigurationResponse;
import com.syrira.apps.data.models.response.ErrorReturnBody;
import com.syrira.apps.data.models.response.GetAddressList;
import com.syrira.apps.data.models.response.GetOrderHistoryDetailResponseV3;
import com.syrira.apps.data.models.response.GetOrderHistoryResponseV3;
import com.syrira.apps.data.models.response.GetProductDetailEstimationResponse;
import com.syrira.apps.data.models.response.GetProfile;
import com.syrira.apps.data.models.response.GetProfileResponse;
import com.syrira.apps.data.models.response.GetRegionResponse;
import com.syrira.apps.data.models.response.GetStaticPageResponse;
import com.syrira.apps.data.models.response.GetVersionResponse;
import com.syrira.apps.data.models.response.HomeResponse;
import com.syrira.apps.data.models.response.InitialResponse;
import com.syrira.apps.data.models.response.O2OTransactionSummariesDetailResponse;
import com.syrira.apps.data.models.response.O2OTransactionSummariesResponse;
import com.syrira.apps.data.models.response.O2OTransactionsResponse;
import com.syrira.apps.data.models.response.OauthAuthorizeResponse;
import com.syrira.apps.data.models.response.PhoneNumberResponse;
import com.syrira.apps.data.models.response.PlaceOrderResponse;
import com.syrira.apps.data.models.response.PontaResponse;
import com.syrira.apps.data.models.response.PrepareQuoteResponse;
import com.syrira.apps.data.models.response.PulsaResponse;
import com.syrira.apps.data.models.response.ReOrderResponse;
import com.syrira.apps.data.models.response.ReturnBody;
import com.syrira.apps.data.models.response.SearchResponse;
import com.syrira.apps.data.models.response.StaticLandingPageResponse;
import com.syrira.apps.data.models.response.StoreInquiryResponse;
import com.syrira.apps.data.models.response.StoreSearchResponse;
import com.syrira.apps.data.models.response.TimeServerResponse;
import com.syrira.apps.data.models.response.TotalProductCartResponse;
import com.syrira.apps.data.models.response.checkout.CheckStockResponse;
import com.syrira.apps.data.models.response.checkout.FindStoreResponse;
import com.syrira.apps.data.models.response.checkout.GetShipmentMethodResponse;
import com.syrira.apps.data.models.response.checkout.PreCheckoutResponse;
import com.syrira.apps.data.models.response.checkout.RefreshAddressResponse;
import com.syrira.apps.data.models.review.ReviewResponse;
import com.syrira.apps.data.models.search.AuthorizationRequest;
import com.syrira.apps.data.models.search.AuthorizationResponse;
import com.syrira.apps.data.models.search.AutoCompleteSearchRequest;
import com.syrira.apps.data.models.search.AutoCompleteSearchResponse;
import com.syrira.apps.data.models.search.PopularSearchRequest;
import com.syrira.apps.data.models.search.PopularSearchResponse;
import com.syrira.apps.data.models.search.SearchListRequest;
import com.syrira.apps.data.models.search.SearchListResponse;
import com.syrira.apps.data.models.shoppinglist.InternalsResponse;
import com.syrira.apps.data.models.shoppinglist.IntervalsResponse;
import com.syrira.apps.data.models.shoppinglist.ShoppingListCreate;
import com.syrira.apps.data.models.shoppinglist.ShoppingListItemDelete;
import com.syrira.apps.data.models.shoppinglist.ShoppingListUpdate;
import com.syrira.apps.data.models.shoppinglist.ShoppingListsResponse;
import com.syrira.apps.data.models.v2.ActAddNewAddressBodyModel;
import com.syrira.apps.data.models.v2.ActAddressDeleteBodyModel;
import com.syrira.apps.data.models.v2.ActAddressUpdateBodyModel;
import com.syrira.apps.data.models.v2.AuthBodyForgotPassModel;
import com.syrira.apps.data.models.v2.AuthBodyLoginModel;
import com.syrira.apps.data.remote.response.AuthBodyPublicAuthorize;
import com.syrira.apps.data.models.v2.CartRefreshRequestModel;
import com.syrira.apps.data.models.v2.CheckoutModel;
import com.syrira.apps.data.models.v2.PhoneModel;
import com.syrira.apps.data.models.v2.QuotationModel;
import com.syrira.apps.data.models.v2.StockInquiryModel;
import com.syrira.apps.data.models.v2.UpdateCoordinateAddressModel;
import com.syrira.apps.data.models.v2.WishlistModel;
import com.syrira.apps.data.models.v3.BodyGetDetailPelanggan;
import com.syrira.apps.data.models.v4.CartResponse;
import com.syrira.apps.data.models.v4.CheckVoucherResponse;
import com.syrira.apps.data.models.v4.NotificationProduct;
import com.syrira.apps.data.remote.response.Profile;
import com.syrira.apps.data.models.v4.Register;
import com.syrira.apps.data.models.v4.ShoppingListAddResponse;
import com.syrira.apps.data.models.v5.local.AddPromoProductRequest;
import com.syrira.apps.data.models.v5.remote.CartPromoResponse;
import com.syrira.apps.data.models.v5.remote.GetHomeResponse;
import com.syrira.apps.data.models.v5.remote.GetPapaResponse;
import com.syrira.apps.data.models.v5.remote.GetSellerInfoResponse;
import com.syrira.apps.data.models.v5.remote.GetSellerReviewsResponse;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import unnamed.SerializableHolder;

/**
 * The shop's REST API (FlavorConfig.baseUrl), used through the controllers. Calls marked with the
 * endpoint header go to another configured endpoint (see RetrofitHelper.ENDPOINT_HEADER): search
 * calls to the search endpoint, the home feed to the newer mobile API. Paths are relative to the
 * endpoint's base URL.
 */
public interface RestService {
    String SOLR = RetrofitHelper.ENDPOINT_HEADER + ": " + RetrofitHelper.ENDPOINT_SOLR;
    String GO_MAPI = RetrofitHelper.ENDPOINT_HEADER + ": " + RetrofitHelper.ENDPOINT_GO_MAPI;

    // ---- start-up, configuration, home ----

    @GET("v1/configurations")
    Call<ConfigurationResponse> getConfigurations();

    @GET("v1/time")
    Call<TimeServerResponse> callTimeServer();

    @GET("v1/version")
    Call<GetVersionResponse> getVersion();

    @GET("v1/initial")
    Call<InitialResponse> callInitialLD();

    @GET("v1/home")
    Call<HomeResponse> callHomeLD();

    @Headers(GO_MAPI)
    @GET("v5/home")
    Call<GetHomeResponse> getHomeData();

    @GET("v5/papa/{code}")
    Call<GetPapaResponse> getPapa(@Path("code") String papaCode);

    @GET("v1/sale/finished")
    Call<HomeResponse> callSaleLDFinish();

    @GET("v1/sale/incoming")
    Call<HomeResponse> callSaleLDIncoming();

    @GET("v1/sale/ongoing")
    Call<HomeResponse> callSaleLDOngoing();

    @GET("v1/static-pages")
    Call<GetStaticPageResponse> getStaticPages();

    @GET("v4/official-stores/landing")
    Call<StaticLandingPageResponse> getOfficialStoreLandingPage();

    // ---- auth and OTP ----

    @POST("v2/oauth/public")
    Call<OauthAuthorizeResponse> getPublicToken(@Body AuthBodyPublicAuthorize body);

    @POST("v2/oauth/login")
    Call<OauthAuthorizeResponse> loginUser(@Body AuthBodyLoginModel body);

    @POST("v2/oauth/logout")
    Call<AuthReturnBody> logoutUser(@Body AuthBodyLoginModel body);

    @POST("v2/oauth/firebase-token")
    Call<AuthReturnBody> refreshFirebaseToken(@Body AuthBodyLoginModel body);

    @POST("v2/account/forgot-password")
    Call<AuthReturnBody> forgotPassword(@Body AuthBodyForgotPassModel body);

    @POST("v4/account/register")
    Call<AuthReturnBody> registerUser(@Body Register body);

    @POST("v4/otp/login")
    Call<OauthAuthorizeResponse> otpLogin(@Body VerifyOTPLoginRequest body);

    @POST("v4/otp/generate")
    Call<ErrorReturnBody> otpGenerate(@Body GenerateOTPRequest body);

    @POST("v4/otp/check-email")
    Call<ErrorReturnBody> otpCheckEmail(@Body CheckEmailRequest body);

    @POST("v4/otp/register")
    Call<OauthAuthorizeResponse> otpRegister(@Body RegisterWithOTPRequest body);

    @POST("v4/otp/phone-number")
    Call<ErrorReturnBody> otpUpdatePhoneNumber(@Body VerifyOTPRequest body);

    @Headers(SOLR)
    @POST("search/v1/token/refresh")
    Call<AuthorizationResponse> refreshToken(@Body AuthorizationRequest body);

    // ---- account, addresses, Ponta ----

    @GET("v4/account/profile/{id}")
    Call<GetProfile> getProfile(@Path("id") String id);

    @PUT("v4/account/profile")
    Call<AccountReturnBody> updateProfile(@Body GetProfileResponse profile);

    @POST("v4/ponta/connect")
    Call<PontaResponse> pontaConnect(@Body PontaRequest body);

    @POST("v4/ponta/disconnect")
    Call<ReturnBody> pontaDisconnect(@Body PontaRequest body);

    @POST("v4/ponta/refresh")
    Call<PontaResponse> pontaRefresh(@Body PontaRequest body);

    @GET("v2/account/addresses")
    Call<GetAddressList> getAddressList(@Query("userId") String userId);

    @POST("v2/account/addresses")
    Call<AccountReturnBody> addAccountAddress(@Body ActAddNewAddressBodyModel body);

    @PUT("v2/account/addresses/{email}")
    Call<AccountReturnBody> updateAddress(@Path("email") String email, @Body ActAddressUpdateBodyModel body);

    @HTTP(method = "DELETE", path = "v2/account/addresses", hasBody = true)
    Call<AccountReturnBody> deleteAccountAddress(@Body ActAddressDeleteBodyModel body);

    @PUT("v2/account/addresses/coordinate")
    Call<AccountReturnBody> updateCoordinateAddress(@Body UpdateCoordinateAddressModel body);

    // ---- regions and stores ----

    @GET("v2/regions/provinces")
    Call<GetRegionResponse> getProvinces();

    @GET("v2/regions/provinces/{code}/cities")
    Call<GetRegionResponse> getCities(@Path("code") String provinceCode);

    @GET("v2/regions/districts/{code}/subdistricts")
    Call<GetRegionResponse> getSubdistrict(@Path("code") String districtCode);

    @GET("v2/regions/subdistricts/{code}/villages")
    Call<GetRegionResponse> getVillages(@Path("code") String subDistrictCode);

    @GET("v2/delivery/estimation")
    Call<GetProductDetailEstimationResponse> getProductDetailEstimation(@Query("cityRC") String cityRC,
                                                                        @Query("weight") float productWeight,
                                                                        @Query("qty") int qtyOnCart);

    @GET("v2/stores/search")
    Call<StoreSearchResponse> storeSearch(@Query("storeName") String storeName, @Query("search") String search,
                                          @Query("city") String city);

    @POST("v4/stores/find/kelurahan")
    Call<FindStoreResponse> findStoreByKelurahan(@Body FindStoreRequest body);

    @POST("v4/stores/find/keyword")
    Call<FindStoreResponse> findStoreByKeyword(@Body FindStoreRequest body);

    @POST("v4/stores/find/location")
    Call<FindStoreResponse> findStoreByLocation(@Body FindStoreRequest body);

    // ---- catalogue and search ----

    @GET("v1/products/search")
    Call<SearchResponse> callSearchProductByCategory(@Query("keyword") String keyword,
                                                     @Query("categoryId") String categoryId,
                                                     @Query("minPrice") String minPrice,
                                                     @Query("maxPrice") String maxPrice,
                                                     @Query("page") String page,
                                                     @Query("limit") String limit,
                                                     @Query("barcode") String barcode,
                                                     @Query("sku") String sku,
                                                     @Query("qtyMin") String qtyMin,
                                                     @Query("sort") String sort);

    @GET("v1/products/celebros-search")
    Call<CelebrosSearchResponse> callCelebrosSearchProductByCategory(@Header("token") String token,
                                                                     @Query("keyword") String keyword,
                                                                     @Query("categoryId") String categoryId,
                                                                     @Query("minPrice") String minPrice,
                                                                     @Query("maxPrice") String maxPrice,
                                                                     @Query("page") String page,
                                                                     @Query("limit") String limit,
                                                                     @Query("barcode") String barcode,
                                                                     @Query("sku") String sku,
                                                                     @Query("qtyMin") String qtyMin,
                                                                     @Query("sort") String sort);

    @Headers(SOLR)
    @POST("search/v1/list")
    Call<SearchListResponse> listSearch(@Body SearchListRequest body);

    @Headers(SOLR)
    @POST("search/v1/barcode")
    Call<SearchListResponse> listSearchByBarcode(@Body SearchListRequest body);

    @Headers(SOLR)
    @POST("search/v1/catalog")
    Call<SearchListResponse> listCatalog(@Body SearchListRequest body);

    @Headers(SOLR)
    @POST("search/v1/promotion")
    Call<SearchListResponse> listPromotion(@Body SearchListRequest body);

    @Headers(SOLR)
    @POST("search/v1/autocomplete")
    Call<AutoCompleteSearchResponse> autoCompleteSearch(@Body AutoCompleteSearchRequest body);

    @Headers(SOLR)
    @POST("search/v1/popular")
    Call<PopularSearchResponse> popularSearch(@Body PopularSearchRequest body);

    @Headers(SOLR)
    @GET("search/v1/categories")
    Call<CategoryResponse> getCategories();

    @Headers(SOLR)
    @POST("search/v1/sellers/{sellerId}/products")
    Call<SearchListResponse> getSellerProduct(@Path("sellerId") String sellerId, @Body SearchListRequest body);

    @GET("v5/sellers/{storeId}")
    Call<GetSellerInfoResponse> getSellerInfo(@Path("storeId") String storeId);

    @GET("v5/sellers/{storeId}/reviews")
    Call<GetSellerReviewsResponse> getStoreProductsWithReviews(@Path("storeId") String storeId,
                                                               @Query("page") int page,
                                                               @Query("size") int size);

    @GET("v5/cart/promo")
    Call<CartPromoResponse> getCartPromo();

    @GET("v4/products/{id}")
    Call<ProductDetailResponse> getProductDetail(@Path("id") String productId);

    @GET("v4/products/{id}/child")
    Call<ProductDetailResponse> getProductDetailChild(@Path("id") String productId,
                                                      @Query("option") List<String> options);

    @POST("v4/products/notify-stock")
    Call<ReturnBody> notificationStocks(@Body NotificationProduct body);

    @GET("v2/products/{id}/reviews")
    Call<ReviewResponse> getProductReviews(@Path("id") long productId, @Query("page") int page,
                                           @Query("rows") int rows);

    @GET("v4/product-reviews/{id}")
    Call<unnamed.ProductReviewResponse> getProductReview(@Path("id") String productId, @Query("page") int pages,
                                                         @Query("rows") int rows, @Query("detail") boolean detail);

    @POST("v4/product-reviews/{id}")
    Call<unnamed.AddProductReviewResponse> addProductReview(@Path("id") String productId,
                                                            @Body AddProductReviewRequest body);

    @GET("v4/product-reviews/options")
    Call<SerializableHolder> getProductReviewTitleOptions(@Query("page") int pages, @Query("rows") int rows);

    // ---- wishlist ----

    @GET("v2/wishlist/{ecommerceId}")
    Call<WishlistModel> getWishlist(@Path("ecommerceId") String eCommerceId);

    @PUT("v2/wishlist")
    Call<ErrorReturnBody> putWishlist(@Body WishlistModel body);

    @HTTP(method = "DELETE", path = "v2/wishlist", hasBody = true)
    Call<ErrorReturnBody> deleteWishlist(@Body WishlistModel body);

    // ---- cart and vouchers ----

    @GET("v4/cart/{mobileCartCode}")
    Call<CartResponse> getRemoteCartData(@Path("mobileCartCode") String mobileCartCode,
                                         @Query("guest") Boolean guestCart,
                                         @Query("multipleDC") Boolean multipleDC,
                                         @Header("X-Aurr-Device-Id") String deviceId,
                                         @Header("X-Aurr-Tenant-Id") String tenantId,
                                         @Header("X-Aurr-User-Id") String userId,
                                         @Header("X-Ca") String xca,
                                         @Header("X-Src") String xsrc,
                                         @Header("Authorization") String authorization,
                                         @Header("X-Au") String xau);

    @POST("v4/cart/add-multiple")
    // Its callers (the login's cart merge) hand it the device's IMEIs, model, serial, MAC, IMSI and build id.
    Call<CartResponse> addMultipleProductToRemoteCart(@Body AddMultipleProductToRemoteCartRequest body,
                                                      @Query("guest") Boolean guestCart,
                                                      @Query("multipleDC") Boolean multipleDC,
                                                      @Header("X-Imei-1") String imei1,
                                                      @Header("X-Imei-2") String imei2,
                                                      @Header("X-Device-Model") String model,
                                                      @Header("X-Serial") String serial,
                                                      @Header("X-Mac") String macAddress,
                                                      @Header("X-Imsi") String imsi,
                                                      @Header("X-Build-Id") String buildId);

    @POST("v4/cart/add")
    Call<CartResponse> addToRemoteCart(@Body AddToRemoteCartRequest body,
                                       @Query("multipleDC") Boolean multiDC,
                                       @Query("ossjne") Boolean isOssjne,
                                       @Header("X-Aurr-Device-Id") String deviceId,
                                       @Header("X-Aurr-Tenant-Id") String tenantId,
                                       @Header("X-Aurr-User-Id") String userId,
                                       @Header("X-Ca") String xca,
                                       @Header("X-Src") String xsrc,
                                       @Header("Authorization") String authorization,
                                       @Header("X-Au") String xau);

    @PUT("v4/cart/quantity")
    Call<CartResponse> updateQTYRemoteCart(@Body UpdateQTYRemoteCartRequest body,
                                           @Query("shadow") Boolean shadow,
                                           @Query("objectize") Boolean objectize,
                                           @Header("X-Aurr-Device-Id") String deviceId,
                                           @Header("X-Aurr-Tenant-Id") String tenantId,
                                           @Header("X-Aurr-User-Id") String userId,
                                           @Header("X-Ca") String xca,
                                           @Header("X-Src") String xsrc,
                                           @Header("Authorization") String authorization,
                                           @Header("X-Au") String xau);

    @HTTP(method = "DELETE", path = "v4/cart/products", hasBody = true)
    Call<ReturnBody> deleteRemoteProductCart(@Body DeleteRemoteProductCartRequest body);

    @GET("v4/cart/{mobileCartCode}/total")
    Call<TotalProductCartResponse> getTotalProductCart(@Path("mobileCartCode") String mobileCartCode);

    @POST("v4/cart/refresh")
    Call<CartRefreshResponse> postCartRefresh(@Body CartRefreshRequestModel body);

    @POST("v5/cart/promo")
    Call<CartResponse> addMultiplePromo(@Body AddPromoProductRequest body);

    @POST("v4/cart/voucher")
    Call<CheckVoucherResponse> checkVoucher(@Body CheckVoucherRequest body,
                                            @Query("multipleDC") Boolean multipleDC,
                                            @Query("guest") Boolean guestCart,
                                            @Header("X-Aurr-Device-Id") String deviceId,
                                            @Header("X-Aurr-Tenant-Id") String tenantId,
                                            @Header("X-Aurr-User-Id") String userId,
                                            @Header("X-Ca") String xca,
                                            @Header("X-Src") String xsrc,
                                            @Header("Authorization") String authorization,
                                            @Header("X-Au") String xau);

    @POST("v4/cart/voucher/cancel")
    Call<CheckVoucherResponse> cancelVoucher(@Body CheckVoucherRequest body,
                                             @Query("multipleDC") Boolean multipleDC,
                                             @Query("guest") Boolean guestCart,
                                             @Header("X-Aurr-Device-Id") String deviceId,
                                             @Header("X-Aurr-Tenant-Id") String tenantId,
                                             @Header("X-Aurr-User-Id") String userId,
                                             @Header("X-Ca") String xca,
                                             @Header("X-Src") String xsrc,
                                             @Header("Authorization") String authorization,
                                             @Header("X-Au") String xau);

    @POST("v4/cart/reorder")
    Call<ReOrderResponse> reOrder(@Body ReOrderRequest body,
                                  @Query("multipleDC") Boolean multiDC,
                                  @Query("ossjne") Boolean isOssjne,
                                  @Header("X-Aurr-Device-Id") String deviceId,
                                  @Header("X-Aurr-Mobile-Cart-Id") String mobileCartId,
                                  @Header("X-Aurr-User-Id") String userId,
                                  @Header("X-Ca") String xca,
                                  @Header("X-Src") String xsrc,
                                  @Header("Authorization") String authorization,
                                  @Header("X-Au") String xau);

    // ---- checkout ----

    @POST("v4/checkout/pre")
    Call<PreCheckoutResponse> doPreCheckout(@Body PreCheckoutRequest body);

    @POST("v4/checkout/place")
    Call<PlaceOrderResponse> doPostCheckout(@Body PreCheckoutResponse body,
                                            @Query("guest") Boolean guestCheckout,
                                            @Query("countDown") Boolean countDown,
                                            @Query("shopMethodId") String shopMethodId,
                                            @Query("voucherCode") String voucherCode,
                                            @Query("addressId") String addressId,
                                            @Query("harborId") String harborId,
                                            @Query("pickupStartTime") String pickupStartTime,
                                            @Query("pickupEndTime") String pickupEndTime,
                                            @Query("paymentCode") String paymentCode);

    @POST("v4/checkout/shipment-methods/all")
    Call<PreCheckoutResponse> doGetAllShipmentMethod(@Body GetAllShipmentMethodRequest body);

    @POST("v4/checkout/shipment-methods")
    Call<GetShipmentMethodResponse> doGetShipmentMethod(@Body GetShipmentMethodRequest body);

    @POST("v4/checkout/check-stock")
    Call<CheckStockResponse> doCheckStock(@Body CheckStockRequest body);

    @POST("v4/checkout/refresh-address")
    Call<RefreshAddressResponse> doRefreshAddress(@Body RefreshAddressRequest body);

    @POST("v2/checkout/prepare-quote")
    Call<PrepareQuoteResponse> getPrepareQuote(@Body CheckoutModel body);

    @POST("v2/checkout/store-inquiry")
    Call<StoreInquiryResponse> storeInquiry(@Body StockInquiryModel body);

    @POST("v2/checkout/coupon")
    Call<QuotationModel> couponValidation(@Body QuotationModel body);

    @POST("v2/checkout/change-address")
    Call<QuotationModel> getChangeAddress(@Body QuotationModel body);

    @POST("v2/checkout/reload-address")
    Call<QuotationModel> reloadAddress(@Body QuotationModel body);

    @POST("v2/checkout/place-order")
    Call<PlaceOrderResponse> placeOrder(@Body QuotationModel body);

    // ---- orders ----

    @GET("v4/orders")
    Call<GetOrderHistoryResponseV3> getOrderHistoryV4(@Query("email") String email,
                                                      @Query("page") int page,
                                                      @Query("status") String status,
                                                      @Query("startDate") String startDate,
                                                      @Query("endDate") String endDate,
                                                      @Query("orderNo") String orderNo);

    @GET("v4/orders/detail")
    Call<GetOrderHistoryDetailResponseV3> getOrderHistoryDetailV4(@Query("email") String email,
                                                                  @Query("orderNo") String orderNo,
                                                                  @Query("status") String status);

    // ---- shopping lists ----

    @GET("v2/shopping-lists")
    Call<ShoppingListsResponse> getShoppingList(@Query("email") String email, @Query("page") int page,
                                                @Query("pageSize") int pageSize, @Query("sorted") boolean sorted);

    @GET("v2/shopping-lists/detail")
    Call<ShoppingListsResponse> getShoppingListDetails(@Query("email") String email, @Query("listId") int listId);

    @POST("v2/shopping-lists")
    Call<ShoppingListAddResponse> createShoppingList(@Body ShoppingListCreate body);

    @HTTP(method = "DELETE", path = "v2/shopping-lists")
    Call<ReturnBody> deleteShoppingList(@Query("email") String email, @Query("listId") int listId);

    @PUT("v2/shopping-lists")
    Call<ReturnBody> updateShoppingList(@Body ShoppingListUpdate body);

    @POST("v2/shopping-lists/items")
    Call<ReturnBody> insertShoppingListItem(@Body ShoppingListUpdate body);

    @PUT("v2/shopping-lists/items")
    Call<ReturnBody> updateShoppingListItem(@Body ShoppingListUpdate body);

    @HTTP(method = "DELETE", path = "v2/shopping-lists/items", hasBody = true)
    Call<ReturnBody> deleteShoppingListItems(@Body ShoppingListItemDelete body);

    @GET("v2/shopping-lists/reminder-types")
    Call<IntervalsResponse> getReminderTypeList(@Query("email") String email);

    @GET("v2/shopping-lists/internal")
    Call<InternalsResponse> getInternalList(@Query("username") String username, @Query("listId") int lid);

    // ---- e-services: phone credit and bills ----

    @GET("v3/eservices")
    Call<SyriraService> getSyriraService();

    @GET("v3/eservices/detail/{userId}")
    Call<SyriraServiceDetail> getSyriraServiceDetail(@Path("userId") int userId);

    @POST("v3/eservices/customer")
    Call<ResponseGetDetailPelanggan> getDetailPelanggan(@Body BodyGetDetailPelanggan body);

    @GET("v2/pulsa")
    Call<PulsaResponse> getPulsaData();

    @POST("v2/pulsa/order")
    Call<PlaceOrderResponse> getPulsaOrder(@Body CheckoutModel body);

    @GET("v2/pulsa/phone-numbers/{customerId}")
    Call<PhoneNumberResponse> getPhoneNumbers(@Path("customerId") String customerId);

    @GET("v2/pulsa/phone-numbers/{customerId}")
    Call<PhoneNumberResponse> getPhoneNumbers(@Path("customerId") String customerId, @Query("t") long timestamp);

    @PUT("v2/pulsa/phone-numbers")
    Call<ErrorReturnBody> putPhoneNumber(@Body PhoneModel body);

    @HTTP(method = "DELETE", path = "v2/pulsa/phone-numbers", hasBody = true)
    Call<ErrorReturnBody> delPhoneNumber(@Body PhoneModel body);

    @GET("v4/pulsa/phone-numbers/{customerId}")
    Call<PhoneNumberResponse> getPhoneNumbersV4(@Path("customerId") String customerId);

    @GET("v4/pulsa/phone-numbers/{customerId}")
    Call<PhoneNumberResponse> getPhoneNumbersV4(@Path("customerId") String customerId, @Query("t") long timestamp);

    @PUT("v4/pulsa/phone-numbers")
    Call<ErrorReturnBody> putPhoneNumberV4(@Body PhoneModel body);

    @HTTP(method = "DELETE", path = "v4/pulsa/phone-numbers", hasBody = true)
    Call<ErrorReturnBody> delPhoneNumberV4(@Body PhoneModel body);

    // ---- store staff (O2O) ----

    @GET("v2/o2o/transactions/pending")
    Call<O2OTransactionsResponse> getTransactionsPending(@Header("token") String token, @Query("userId") String userId,
                                                         @Query("page") int page);

    @GET("v2/o2o/transactions/pending")
    Call<O2OTransactionsResponse> getTransactionsPendingByDate(@Header("token") String token,
                                                               @Query("userId") String userId,
                                                               @Query("page") int page,
                                                               @Query("startDate") String startDate,
                                                               @Query("endDate") String endDate);

    @GET("v2/o2o/transactions/summaries")
    Call<O2OTransactionSummariesResponse> getTransactionsSummaries(@Header("token") String token);

    @GET("v2/o2o/transactions/summaries/{referral}")
    Call<O2OTransactionSummariesDetailResponse> getTransactionsSummariesDetail(@Header("token") String token,
                                                                               @Path("referral") String referral);

    @GET("v2/o2o/shipments/{delivery}")
    Call<O2OTransactionsResponse> getShipment(@Path("delivery") String delivery, @Query("userId") String userId);

    @POST("v2/o2o/shipments/receive")
    Call<ErrorReturnBody> postShipment(@Body O2OReceiveShipmentRequest body);

    @POST("v2/o2o/shipments/pickup")
    Call<ErrorReturnBody> postDone(@Body O2OPickUpShipmentRequest body);

    @Multipart
    @POST("v2/o2o/shipments/signature")
    Call<ErrorReturnBody> uploadSignature(@Part("deliveryNumber") RequestBody deliveryNumber,
                                          @Part MultipartBody.Part fileImage);
}
