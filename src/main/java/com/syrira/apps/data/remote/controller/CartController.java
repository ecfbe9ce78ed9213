/*
 * Sends cart, voucher, reorder and promo requests through the Retrofit service held by the Syrira
 * singleton, and reports each outcome through an ApiCallback. Each request method first calls
 * isConnected(), then builds and enqueues a Call, and maps the result to onSuccess,
 * onResponseNotSuccessful, onNullResponse, onFailure or onNetNotConnected, ending every path with
 * onDone. The only state kept between calls is addToCartCall. addMultipleProductToRemoteCart uses
 * it to cancel its own earlier request, and cancelAddToCart uses it to abort the current one. Only
 * addMultiplePromo hands its Call back to the caller; every other method reports solely through
 * the callback.
 */
package com.syrira.apps.data.remote.controller;

import com.syrira.apps.Syrira;
import com.syrira.apps.R;
import com.syrira.apps.data.models.request.AddMultipleProductToRemoteCartRequest;
import com.syrira.apps.data.models.request.AddToRemoteCartRequest;
import com.syrira.apps.data.models.request.CheckVoucherRequest;
import com.syrira.apps.data.models.request.DeleteRemoteProductCartRequest;
import com.syrira.apps.data.models.request.ReOrderRequest;
import com.syrira.apps.data.models.request.UpdateQTYRemoteCartRequest;
import com.syrira.apps.data.models.response.CartRefreshResponse;
import com.syrira.apps.data.models.response.ReOrderResponse;
import com.syrira.apps.data.models.response.ReturnBody;
import com.syrira.apps.data.models.response.TotalProductCartResponse;
import com.syrira.apps.data.models.v2.CartRefreshRequestModel;
import com.syrira.apps.data.models.v4.CartResponse;
import com.syrira.apps.data.models.v4.CheckVoucherResponse;
import com.syrira.apps.data.models.v5.local.AddPromoProductRequest;

import java.io.IOException;

import unnamed.ApiCallback;
import unnamed.ApiResponse;
import retrofit2.Call;
import unnamed.ErrorBodyParser;
import unnamed.ResponseCallback;

/**
 * isConnected() comes from BaseController; when it returns false no Call is built and the caller
 * receives onNetNotConnected followed by onDone.
 */
public class CartController extends BaseController {

    /**
     * Raw-typed handle to the bulk add-to-cart request most recently started by
     * addMultipleProductToRemoteCart, or null when none is tracked. It is set after enqueue and
     * cleared on the offline path, on the null-response path, or when that same call fails.
     */
    public Call addToCartCall;

    /**
     * Adds several products to the server cart in one request, cancelling any earlier bulk add
     * first so that only the newest one is tracked in addToCartCall. The Boolean flags and header
     * strings are passed to the service unchanged, in the same order.
     */
    public void addMultipleProductToRemoteCart(AddMultipleProductToRemoteCartRequest addMultipleProductToRemoteCartRequest, Boolean guestCart, Boolean multipleDC, String header1, String header2, String header3,
                                               String acP, String acC, String header6, String header7, final ApiCallback<CartResponse> callback) {
        if (isConnected()) {
            // When an earlier bulk add is cancelled here, that request's own callback then
            // receives onFailure, as the comment in onFailure below describes.
            if (addToCartCall != null) {
                addToCartCall.cancel();
            }
            Call<CartResponse> call = Syrira.getInstance().getRetrofitHelper().getService().addMultipleProductToRemoteCart(addMultipleProductToRemoteCartRequest, guestCart, multipleDC, header1, header2, header3, acP, acC, header6, header7);
            // The callback methods take a parameter that is also named call, which hides the local
            // variable. This final copy lets onFailure compare the tracked field against the
            // request it was enqueued for.
            final Call<CartResponse> trackedCall = call;
            call.enqueue(new ResponseCallback<CartResponse>() {
                @Override
                public void onResponse(Call<CartResponse> call, ApiResponse<CartResponse> response) {
                    // A result counts as success only when the status is 2xx and a body was
                    // parsed. For example, a 200 with an empty body falls through to
                    // onNullResponse.
                    if (response.isSuccessful() && response.body != null) {
                        callback.onSuccess(response.body);
                        callback.onDone();
                        return;
                    } else {
                        // The raw error body text is passed to the caller unparsed. If reading it
                        // throws, the exception is printed and the caller gets onNullResponse
                        // instead.
                        if (!response.isSuccessful() && response.errorBody != null) {
                            try {
                                callback.onResponseNotSuccessful(response.errorBody.string());
                                callback.onDone();
                                return;
                            } catch (NullPointerException | IOException e) {
                                e.printStackTrace();
                            }
                        }
                        // Reached for a 2xx with no body, for an error status with no error body,
                        // or when reading the error body failed.
                        callback.onNullResponse();
                    }
                    callback.onDone();
                    // The success and error-body branches return before this line, so the field is
                    // cleared in onResponse only after onNullResponse.
                    addToCartCall = null;
                }

                @Override
                public void onFailure(Call<CartResponse> call, Throwable t) {
                    callback.onFailure(t);
                    callback.onDone();
                    // A transport failure, including one that follows cancel(), also clears the
                    // tracked call while it is still this one.
                    if (addToCartCall == trackedCall) {
                        addToCartCall = null;
                    }
                }
            });
            // The field is assigned after enqueue. This is the handle that cancelAddToCart and the
            // next call to this method will cancel.
            addToCartCall = call;
        } else {
            callback.onNetNotConnected();
            callback.onDone();
            // Offline, the field is dropped without cancelling any request it still pointed to.
            addToCartCall = null;
        }
    }

    /**
     * Adds a single product to the server cart. Unlike the bulk add, this call is not stored in
     * addToCartCall, so cancelAddToCart cannot abort it and repeated calls can be in flight
     * together.
     */
    public void addToRemoteCart(AddToRemoteCartRequest remoteCartRequest, Boolean multiDC, Boolean isOssjne, String aurrDeviceID, String aurrTenantID, String aurrUserID,
                                String Xca, String Xsrc, String Authorization, String Xau, final ApiCallback<CartResponse> callback) {
        if (isConnected()) {
            Call<CartResponse> call = Syrira.getInstance().getRetrofitHelper().getService().addToRemoteCart(remoteCartRequest, multiDC, isOssjne, aurrDeviceID, aurrTenantID, aurrUserID,
                    Xca, Xsrc, Authorization, Xau);
            call.enqueue(new ResponseCallback<CartResponse>() {
                @Override
                public void onResponse(Call<CartResponse> call, ApiResponse<CartResponse> response) {
                    if (response.isSuccessful() && response.body != null) {
                        callback.onSuccess(response.body);
                    } else {
                        if (!response.isSuccessful() && response.errorBody != null) {
                            try {
                                // string() reads the whole error body. NullPointerException and
                                // IOException are caught, and either one leads to onNullResponse.
                                callback.onResponseNotSuccessful(response.errorBody.string());
                                callback.onDone();
                                return;
                            } catch (NullPointerException | IOException e) {
                                e.printStackTrace();
                            }
                        }
                        callback.onNullResponse();
                    }
                    callback.onDone();
                }

                @Override
                public void onFailure(Call<CartResponse> call, Throwable t) {
                    callback.onFailure(t);
                    callback.onDone();
                }
            });
        } else {
            callback.onNetNotConnected();
            callback.onDone();
        }
    }

    /**
     * Only cancels the request; it does not clear the field. The field is cleared in that
     * request's onFailure while addToCartCall still refers to it.
     */
    public void cancelAddToCart() {
        if (addToCartCall != null) {
            addToCartCall.cancel();
        }
    }

    /**
     * Asks the server to remove a voucher. The reply has the same CheckVoucherResponse type as
     * checkVoucher, but errors are handled in the generic way, not by status code.
     */
    public void cancelVoucher(CheckVoucherRequest checkVoucherRequest, Boolean multipleDC, Boolean guestCart, String aurrDeviceID, String aurrTenantID,
                              String aurrUserID, String Xca, String Xsrc, String Authorization, String Xau, final ApiCallback<CheckVoucherResponse> callback) {
        if (isConnected()) {
            Call<CheckVoucherResponse> call = Syrira.getInstance().getRetrofitHelper().getService().cancelVoucher(checkVoucherRequest, multipleDC, guestCart, aurrDeviceID, aurrTenantID, aurrUserID,
                    Xca, Xsrc, Authorization, Xau);
            call.enqueue(new ResponseCallback<CheckVoucherResponse>() {
                @Override
                public void onResponse(Call<CheckVoucherResponse> call, ApiResponse<CheckVoucherResponse> response) {
                    if (response.isSuccessful() && response.body != null) {
                        callback.onSuccess(response.body);
                    } else {
                        if (!response.isSuccessful() && response.errorBody != null) {
                            try {
                                // The error body bytes are decoded with the platform default
                                // charset. Any exception during this step, not only I/O errors,
                                // leads to onNullResponse.
                                callback.onResponseNotSuccessful(new String(response.errorBody.bytes()));
                                callback.onDone();
                                return;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        callback.onNullResponse();
                    }
                    callback.onDone();
                }

                @Override
                public void onFailure(Call<CheckVoucherResponse> call, Throwable t) {
                    callback.onFailure(t);
                    callback.onDone();
                }
            });
        } else {
            callback.onNetNotConnected();
            callback.onDone();
        }
    }

    /**
     * Posts a cart refresh model with no extra header arguments. Results are mapped the same way
     * as in the other generic methods: a parsed body means success, a readable error body goes to
     * onResponseNotSuccessful, and anything else goes to onNullResponse.
     */
    public void cartRefresh(CartRefreshRequestModel model, final ApiCallback<CartRefreshResponse> callback) {
        if (isConnected()) {
            Call<CartRefreshResponse> call = Syrira.getInstance().getRetrofitHelper().getService().postCartRefresh(model);
            call.enqueue(new ResponseCallback<CartRefreshResponse>() {
                @Override
                public void onResponse(Call<CartRefreshResponse> call, ApiResponse<CartRefreshResponse> response) {
                    if (response.isSuccessful() && response.body != null) {
                        callback.onSuccess(response.body);
                    } else {
                        if (!response.isSuccessful() && response.errorBody != null) {
                            try {
                                callback.onResponseNotSuccessful(new String(response.errorBody.bytes()));
                                callback.onDone();
                                return;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        callback.onNullResponse();
                    }
                    callback.onDone();
                }

                @Override
                public void onFailure(Call<CartRefreshResponse> call, Throwable t) {
                    callback.onFailure(t);
                    callback.onDone();
                }
            });
        } else {
            callback.onNetNotConnected();
            callback.onDone();
        }
    }

    /**
     * Validates a voucher. Unlike the other methods, this one sorts failures by HTTP status code
     * and gives the caller a message rather than the raw error body.
     */
    public void checkVoucher(CheckVoucherRequest request, Boolean multipleDC, Boolean guestCart, String aurrDeviceID, String aurrTenantID, String aurrUserID, String Xca, String Xsrc,
                             String Authorization, String Xau, final ApiCallback<CheckVoucherResponse> callback) {
        if (isConnected()) {
            Call<CheckVoucherResponse> call = Syrira.getInstance().getRetrofitHelper().getService().checkVoucher(request, multipleDC, guestCart, aurrDeviceID, aurrTenantID, aurrUserID,
                    Xca, Xsrc, Authorization, Xau);
            call.enqueue(new ResponseCallback<CheckVoucherResponse>() {
                @Override
                public void onResponse(Call<CheckVoucherResponse> call, ApiResponse<CheckVoucherResponse> response) {
                    if (response.isSuccessful() && response.body != null) {
                        callback.onSuccess(response.body);
                        callback.onDone();
                        return;
                    } else {
                        // Example: a 422 with an error body yields that body's message; a 503
                        // yields the generic error string; a 204 with no body or a 3xx matches
                        // neither range and ends in onNullResponse.
                        if (response.rawResponse.code >= 400 && response.rawResponse.code < 500) {
                            if (response.errorBody != null) {
                                try {
                                    String errorBodyText = new String(response.errorBody.bytes());
                                    // If reading the body, parsing it, or calling getMessage()
                                    // throws, the exception is dropped. Control then falls through
                                    // to onNullResponse instead of reporting the 4xx.
                                    ReturnBody returnBody = ErrorBodyParser.parse(errorBodyText, ReturnBody.class);
                                    callback.onResponseNotSuccessful(returnBody.getMessage());
                                    callback.onDone();
                                    return;
                                } catch (Exception ignored) {
                                }
                            } else {
                                // NOTE: ini buat jaga2 ketika errorBody ternyata null, padahal di bawah 500
                                callback.onResponseNotSuccessful(Syrira.getInstance().getString(R.string.error_500_greater));
                                callback.onDone();
                                return;
                            }
                        } else if (response.rawResponse.code >= 500) {
                            // Every status of 500 or above gets the same localized string, and any
                            // server-provided error body is not read.
                            callback.onResponseNotSuccessful(Syrira.getInstance().getString(R.string.error_500_greater));
                            callback.onDone();
                            return;
                        }
                    }
                    // Reached for a 2xx with a null body, for unsuccessful codes below 400, and
                    // for a 4xx whose error body could not be turned into a message.
                    callback.onNullResponse();
                    callback.onDone();
                }

                @Override
                public void onFailure(Call<CheckVoucherResponse> call, Throwable t) {
                    callback.onFailure(t);
                    callback.onDone();
                }
            });
        } else {
            callback.onNetNotConnected();
            callback.onDone();
        }
    }

    /**
     * Removes products from the server cart. The reply body is a ReturnBody, and no extra header
     * arguments are sent.
     */
    public void deleteRemoteProductCart(DeleteRemoteProductCartRequest request, final ApiCallback<ReturnBody> callback) {
        if (isConnected()) {
            Call<ReturnBody> call = Syrira.getInstance().getRetrofitHelper().getService().deleteRemoteProductCart(request);
            call.enqueue(new ResponseCallback<ReturnBody>() {
                @Override
                public void onResponse(Call<ReturnBody> call, ApiResponse<ReturnBody> response) {
                    if (response.isSuccessful() && response.body != null) {
                        callback.onSuccess(response.body);
                    } else {
                        if (!response.isSuccessful() && response.errorBody != null) {
                            try {
                                callback.onResponseNotSuccessful(new String(response.errorBody.bytes()));
                                callback.onDone();
                                return;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        callback.onNullResponse();
                    }
                    callback.onDone();
                }

                @Override
                public void onFailure(Call<ReturnBody> call, Throwable t) {
                    callback.onFailure(t);
                    callback.onDone();
                }
            });
        } else {
            callback.onNetNotConnected();
            callback.onDone();
        }
    }

    /**
     * Fetches the server cart for the given mobile cart code. The flags and headers are passed in
     * the same order as for the bulk add.
     */
    public void getRemoteCartData(String mobileCartCode, Boolean guestCart, Boolean multipleDC, String header1, String header2, String header3,
                                  String acP, String acC, String header6, String header7, final ApiCallback<CartResponse> callback) {
        if (isConnected()) {
            Call<CartResponse> call = Syrira.getInstance().getRetrofitHelper().getService().getRemoteCartData(mobileCartCode, guestCart, multipleDC, header1, header2, header3, acP,
                    acC, header6, header7);
            call.enqueue(new ResponseCallback<CartResponse>() {
                @Override
                public void onResponse(Call<CartResponse> call, ApiResponse<CartResponse> response) {
                    if (response.isSuccessful() && response.body != null) {
                        callback.onSuccess(response.body);
                    } else {
                        if (!response.isSuccessful() && response.errorBody != null) {
                            try {
                                callback.onResponseNotSuccessful(new String(response.errorBody.bytes()));
                                callback.onDone();
                                return;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        callback.onNullResponse();
                    }
                    callback.onDone();
                }

                @Override
                public void onFailure(Call<CartResponse> call, Throwable t) {
                    callback.onFailure(t);
                    callback.onDone();
                }
            });
        } else {
            callback.onNetNotConnected();
            callback.onDone();
        }
    }

    /**
     * Asks the server for the number of products in the cart identified by mobileCartCode.
     */
    public void getTotalProductCart(String mobileCartCode, final ApiCallback<TotalProductCartResponse> callback) {
        if (isConnected()) {
            // An empty code is turned into null, so the service receives the same value for an
            // empty code as for no code. A null code stays null.
            if (mobileCartCode != null && mobileCartCode.isEmpty()) {
                mobileCartCode = null;
            }
            Call<TotalProductCartResponse> call = Syrira.getInstance().getRetrofitHelper().getService().getTotalProductCart(mobileCartCode);
            call.enqueue(new ResponseCallback<TotalProductCartResponse>() {
                @Override
                public void onResponse(Call<TotalProductCartResponse> call, ApiResponse<TotalProductCartResponse> response) {
                    if (response.isSuccessful() && response.body != null) {
                        callback.onSuccess(response.body);
                    } else {
                        if (!response.isSuccessful() && response.errorBody != null) {
                            try {
                                callback.onResponseNotSuccessful(new String(response.errorBody.bytes()));
                                callback.onDone();
                                return;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        callback.onNullResponse();
                    }
                    callback.onDone();
                }

                @Override
                public void onFailure(Call<TotalProductCartResponse> call, Throwable t) {
                    callback.onFailure(t);
                    callback.onDone();
                }
            });
        } else {
            callback.onNetNotConnected();
            callback.onDone();
        }
    }

    /**
     * Re-creates an earlier order. headerDeviceID and headerMobileCartID fill the two header slots
     * after the flags, in the order the service method takes them.
     */
    public void reOrder(ReOrderRequest request, Boolean multiDC, Boolean isOssjne, String headerDeviceID, String headerMobileCartID, String aurrUserID, String Xca, String Xsrc,
                        String Authorization, String Xau, final ApiCallback<ReOrderResponse> callback) {
        if (isConnected()) {
            Call<ReOrderResponse> call = Syrira.getInstance().getRetrofitHelper().getService().reOrder(request, multiDC, isOssjne, headerDeviceID, headerMobileCartID,
                    aurrUserID, Xca, Xsrc, Authorization, Xau);
            call.enqueue(new ResponseCallback<ReOrderResponse>() {
                @Override
                public void onResponse(Call<ReOrderResponse> call, ApiResponse<ReOrderResponse> response) {
                    if (response.isSuccessful() && response.body != null) {
                        callback.onSuccess(response.body);
                    } else {
                        if (!response.isSuccessful() && response.errorBody != null) {
                            try {
                                // As in addToRemoteCart, the raw error text is forwarded. Only
                                // NullPointerException and IOException are caught here.
                                callback.onResponseNotSuccessful(response.errorBody.string());
                                callback.onDone();
                                return;
                            } catch (NullPointerException | IOException e) {
                                e.printStackTrace();
                            }
                        }
                        callback.onNullResponse();
                    }
                    callback.onDone();
                }

                @Override
                public void onFailure(Call<ReOrderResponse> call, Throwable t) {
                    callback.onFailure(t);
                    callback.onDone();
                }
            });
        } else {
            callback.onNetNotConnected();
            callback.onDone();
        }
    }

    /**
     * Changes product quantities in the server cart. The shadow and objectize flags are passed to
     * the service as they are; any exception while reading the error body leads to onNullResponse.
     */
    public void updateQTYRemoteCart(UpdateQTYRemoteCartRequest remoteCartRequest, Boolean shadow, Boolean objectize, String aurrDeviceID, String aurrTenantID,
                                    String aurrUserID, String Xca, String Xsrc, String Authorization, String Xau, final ApiCallback<CartResponse> callback) {
        if (isConnected()) {
            Call<CartResponse> call = Syrira.getInstance().getRetrofitHelper().getService().updateQTYRemoteCart(remoteCartRequest, shadow, objectize, aurrDeviceID, aurrTenantID, aurrUserID,
                    Xca, Xsrc, Authorization, Xau);
            call.enqueue(new ResponseCallback<CartResponse>() {
                @Override
                public void onResponse(Call<CartResponse> call, ApiResponse<CartResponse> response) {
                    if (response.isSuccessful() && response.body != null) {
                        callback.onSuccess(response.body);
                    } else {
                        if (!response.isSuccessful() && response.errorBody != null) {
                            try {
                                callback.onResponseNotSuccessful(response.errorBody.string());
                                callback.onDone();
                                return;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        callback.onNullResponse();
                    }
                    callback.onDone();
                }

                @Override
                public void onFailure(Call<CartResponse> call, Throwable t) {
                    callback.onFailure(t);
                    callback.onDone();
                }
            });
        } else {
            callback.onNetNotConnected();
            callback.onDone();
        }
    }

    /**
     * Adds promo products to the cart and returns the enqueued Call so the caller can cancel it.
     * It returns null whenever nothing was sent, whether because the device is offline or the
     * request is null.
     */
    public Call addMultiplePromo(AddPromoProductRequest request, final ApiCallback<CartResponse> callback) {
        if (isConnected()) {
            // The null check runs after the connectivity check, so a null request made while
            // offline is reported as onNetNotConnected, not as a failure.
            if (request != null) {
                Call<CartResponse> call = Syrira.getInstance().getRetrofitHelper().getService().addMultiplePromo(request);
                call.enqueue(new ResponseCallback<CartResponse>() {
                    @Override
                    public void onResponse(Call<CartResponse> call, ApiResponse<CartResponse> response) {
                        // Success and error are checked separately here. A 2xx with no body ends
                        // in onNullResponse, not onSuccess.
                        if (response.isSuccessful()) {
                            if (response.body != null) {
                                callback.onSuccess(response.body);
                            } else {
                                callback.onNullResponse();
                            }
                        }
                        // For an error status, an unreadable or missing error body also ends in
                        // onNullResponse. Every branch then reaches the single onDone below.
                        if (!response.isSuccessful()) {
                            if (response.errorBody != null) {
                                try {
                                    callback.onResponseNotSuccessful(response.errorBody.string());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    callback.onNullResponse();
                                }
                            } else {
                                callback.onNullResponse();
                            }
                        }
                        callback.onDone();
                    }

                    @Override
                    public void onFailure(Call<CartResponse> call, Throwable t) {
                        callback.onFailure(t);
                        callback.onDone();
                    }
                });
                // The caller receives the same Call that was enqueued, so cancelling it triggers
                // this callback's onFailure.
                return call;
            } else {
                // A missing request is reported through onFailure with a RuntimeException, and no
                // network call is made.
                callback.onFailure(new RuntimeException("Request is NULL"));
                callback.onDone();
                return null;
            }
        } else {
            callback.onNetNotConnected();
            callback.onDone();
            return null;
        }
    }
}
