/*
 * Sends checkout requests as asynchronous Retrofit calls and turns each outcome into calls on a
 * small callback interface for that request. Each request method first checks connectivity, gets
 * the service from Syrira.getInstance().getRetrofitHelper(), builds a Call and enqueues it. It
 * then routes a parsed body, a raw or parsed error body, a null result or a transport failure to
 * the matching callback method, and every path ends with onDone. Two list fields hold shared
 * state: theCalls collects calls for bulk cancelling through cancelingAllCall, and sicCalls ties
 * store-inquiry calls to a seller id so a new inquiry for that seller first cancels the earlier
 * one. Request methods that take a Context check the network with AppUtils and show a non-empty
 * Emergency header through CheckoutNavigator, while the other request methods use isConnected and
 * processEmergencyHeaders from the base class.
 */
package com.syrira.apps.data.remote.controller;

import android.content.Context;

import com.syrira.apps.Syrira;
import com.syrira.apps.data.models.request.CheckStockRequest;
import com.syrira.apps.data.models.request.GetAllShipmentMethodRequest;
import com.syrira.apps.data.models.request.GetShipmentMethodRequest;
import com.syrira.apps.data.models.request.PreCheckoutRequest;
import com.syrira.apps.data.models.request.RefreshAddressRequest;
import com.syrira.apps.data.models.response.PlaceOrderResponse;
import com.syrira.apps.data.models.response.PrepareQuoteResponse;
import com.syrira.apps.data.models.response.QuotationErrorProducts;
import com.syrira.apps.data.models.response.StoreInquiryErrorResponse;
import com.syrira.apps.data.models.response.StoreInquiryResponse;
import com.syrira.apps.data.models.response.checkout.CheckStockResponse;
import com.syrira.apps.data.models.response.checkout.GetShipmentMethodResponse;
import com.syrira.apps.data.models.response.checkout.PreCheckoutResponse;
import com.syrira.apps.data.models.response.checkout.RefreshAddressResponse;
import com.syrira.apps.data.models.v2.CheckoutModel;
import com.syrira.apps.data.models.v2.QuotationModel;
import com.syrira.apps.data.models.v2.StockInquiryModel;
import com.syrira.apps.data.models.v2.StoreInquiryCalls;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppUtils;
import unnamed.CheckoutNavigator;
import com.google.gson.Gson;
import okhttp3.Headers;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps its state in the two public lists below, so one instance should serve all checkout
 * requests whose calls must be cancelled together.
 */
public class CheckoutController extends BaseController {

    /**
     * Receives the outcome of doPostCheckout and placeOrder; a failed request gives either the
     * body's toString() or the raw error-body text, together with the HTTP status code.
     */
    public interface PlaceOrderCallback {
        void onResponseSuccessful(PlaceOrderResponse result);
        void onResponseNotSuccessful(String message, int code);
        void onNullResponse();
        void onFailure(Throwable t);
        void onNetNotConnected();
        void onDone();
    }

    /**
     * Receives the outcome of couponValidation; unlike PlaceOrderCallback, a failed request gives
     * only a message string and no HTTP code.
     */
    public interface Quotation2Callback {
        void onResponseSuccessful(QuotationModel result);
        void onResponseNotSuccessful(String message);
        void onNullResponse();
        void onFailure(Throwable t);
        void onNetNotConnected();
        void onDone();
    }

    /**
     * Receives the outcome of changeAddress and reloadAddress, where a failed request hands over
     * the parsed QuotationModel body instead of a message.
     */
    public interface QuotationCallback {
        void onResponseSuccessful(QuotationModel result);
        void onResponseNotSuccessful(QuotationModel result);
        void onNullResponse();
        void onFailure(Throwable t);
        void onNetNotConnected();
        void onDone();
    }

    /**
     * Shared by doPreCheckout and doGetAllShipmentMethod, because both endpoints return a
     * PreCheckoutResponse.
     */
    public interface PreCheckoutCallback {
        void onResponseSuccessful(PreCheckoutResponse result);
        void onResponseNotSuccessful(String message, int httpCode);
        void onNullResponse();
        void onFailure(Throwable t);
        void onNetNotConnected();
        void onDone();
    }

    /**
     * Receives the outcome of storeInquiry; the Throwable overload of onFailure gets both
     * transport failures and failures to read or parse the error body.
     */
    public interface StoreInquiryCallback {
        void onResponseSuccessful(StoreInquiryResponse result);
        void onResponseNotSuccessful(StoreInquiryErrorResponse result);
        void onNullResponse();
        void onFailure(Throwable t);
        void onNetNotConnected();
        void onDone();
        void onFailure(String failed_to_refresh_data_silahkan_ulangi_transaksi_anda);
    }

    /**
     * Receives the outcome of prepareQuote, with the same message-and-code shape for failures as
     * the other checkout callbacks.
     */
    public interface PrepareQuoteCallback {
        void onResponseSuccessful(PrepareQuoteResponse result);
        void onResponseNotSuccessful(String message, int httpCode);
        void onNullResponse();
        void onFailure(Throwable t);
        void onNetNotConnected();
        void onDone();
    }

    /**
     * Receives the outcome of doGetShipmentMethod.
     */
    public interface GetShipmentMethodCallback {
        void onResponseSuccessful(GetShipmentMethodResponse result);
        void onResponseNotSuccessful(String message, int httpCode);
        void onNullResponse();
        void onFailure(Throwable t);
        void onNetNotConnected();
        void onDone();
    }

    /**
     * Receives the outcome of doCheckStock; a failed request gets a CheckStockResponse rebuilt
     * from the error JSON by generateCheckStockErrorResponse, not a message string.
     */
    public interface CheckStockCallback {
        void onResponseSuccessful(CheckStockResponse result);
        void onResponseNotSuccessful(CheckStockResponse result);
        void onNullResponse();
        void onFailure(Throwable t);
        void onNetNotConnected();
        void onDone();
    }

    /**
     * Receives the outcome of doRefreshAddress.
     */
    public interface RefreshAddressCallback {
        void onResponseSuccessful(RefreshAddressResponse result);
        void onResponseNotSuccessful(String message, int httpCode);
        void onNullResponse();
        void onFailure(Throwable t);
        void onNetNotConnected();
        void onDone();
    }

    /**
     * Holds every call enqueued by the isConnected-based methods and by storeInquiry; within this
     * class entries stay after their call completes and are dropped only by cancelingAllCall.
     */
    public List<Call> theCalls = new ArrayList<>();
    /**
     * Pairs each pending store-inquiry call with its seller id; cancelStoreInquiryCall removes
     * matching pairs, but cancelingAllCall leaves this list untouched.
     */
    public List<StoreInquiryCalls> sicCalls = new ArrayList<>();

    /**
     * Posts the request and reports the result through PreCheckoutCallback; the later request
     * methods up to doRefreshAddress map outcomes the same way, apart from doCheckStock.
     */
    public void doPreCheckout(PreCheckoutRequest request, final PreCheckoutCallback callback) {

        // When not connected, no request is built; onNetNotConnected and onDone run at once on the
        // calling thread, before this method returns.
        if (isConnected()) {

            Call<PreCheckoutResponse> call =
                    Syrira.getInstance().getRetrofitHelper()
                            .getService()
                            .doPreCheckout(request);

            // The call is registered before it is enqueued, so cancelingAllCall can cancel it
            // while it is still in flight.
            theCalls.add(call);

            call.enqueue(new Callback<PreCheckoutResponse>() {
                @Override
                public void onResponse(Call<PreCheckoutResponse> call, Response<PreCheckoutResponse> response) {
                    // A non-null response is expected to carry its raw HTTP response, because its
                    // headers and code are read without a null check.
                    if (response != null) {
                        // Header handling runs before any outcome callback, so it is done before
                        // the caller learns the result.
                        processEmergencyHeaders(response.headers());

                        // When the body is null, the error body is read as a raw string and passed on
                        // together with the HTTP code.
                        if (response.body() != null) {
                            if (response.isSuccessful()) {
                                // The body handed on here is the object Retrofit's converter
                                // parsed from a successful response.
                                callback.onResponseSuccessful(response.body());
                            } else {
                                callback.onResponseNotSuccessful(response.body().toString(), response.code());
                            }
                        } else {
                            if (response.errorBody() != null) {
                                try {
                                    // Only one read of the error body happens here. new String(bytes)
                                    // decodes with the platform default charset.
                                    String errorString = new String(response.errorBody().bytes());
                                    // For example, a 400 reply whose body is {"error":"x"} arrives
                                    // here as the text {"error":"x"} with code 400, without any
                                    // JSON parsing.
                                    callback.onResponseNotSuccessful(errorString, response.code());
                                } catch (IOException e) {
                                    // If reading the error body fails, only the stack trace is
                                    // printed, and the caller then receives onDone with no other
                                    // outcome callback.
                                    e.printStackTrace();
                                }
                            } else
                                callback.onNullResponse();
                        }

                        // Placed after the whole branch so that every path through a non-null
                        // response ends with exactly one onDone.
                        callback.onDone();
                    } else {
                        // A null response gets the same two calls as a response with neither body
                        // nor error body.
                        callback.onNullResponse();
                        callback.onDone();
                    }
                }

                @Override
                public void onFailure(Call<PreCheckoutResponse> call, Throwable t) {
                    // Network errors land here, and so does a call cancelled through
                    // cancelingAllCall, because Retrofit reports cancellation through onFailure.
                    callback.onFailure(t);
                    callback.onDone();
                }
            });
        } else {
            // The order onNetNotConnected then onDone matches the other paths, which always end
            // with onDone.
            callback.onNetNotConnected();
            callback.onDone();
        }
    }

    /**
     * Sends the earlier pre-checkout result back with the chosen options, all passed unchanged to
     * the service's doPostCheckout; the boxed Boolean arguments may be null, and they go on as
     * they are.
     */
    public void doPostCheckout(PreCheckoutResponse request, Boolean guestCheckout, Boolean countDown, String shopMethodId, String voucherCode, String addressId, String harborId, String pickupStartTime, String pickupEndTime, String paymentCode, final PlaceOrderCallback callback) {

        if (isConnected()) {

            Call<PlaceOrderResponse> call =
                    Syrira.getInstance().getRetrofitHelper()
                            .getService()
                            .doPostCheckout(request, guestCheckout, countDown, shopMethodId, voucherCode, addressId, harborId, pickupStartTime, pickupEndTime, paymentCode);

            // Tracked like every other call in this group, so a bulk cancel also stops an order
            // submission that is still pending.
            theCalls.add(call);

            call.enqueue(new Callback<PlaceOrderResponse>() {
                @Override
                public void onResponse(Call<PlaceOrderResponse> call, Response<PlaceOrderResponse> response) {
                    if (response != null) {
                        // As in doPreCheckout, header handling comes before the outcome callbacks.
                        processEmergencyHeaders(response.headers());

                        if (response.body() != null) {
                            if (response.isSuccessful()) {
                                callback.onResponseSuccessful(response.body());
                            } else {
                                callback.onResponseNotSuccessful(response.body().toString(), response.code());
                            }
                        } else {
                            if (response.errorBody() != null) {
                                try {
                                    // The raw error text and status code reach
                                    // onResponseNotSuccessful without parsing; the caller must
                                    // interpret the JSON itself.
                                    String errorString = new String(response.errorBody().bytes());
                                    callback.onResponseNotSuccessful(errorString, response.code());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            } else
                                callback.onNullResponse();
                        }

                        // Reached after success, error text, a failed read or a null body alike.
                        callback.onDone();
                    } else {
                        callback.onNullResponse();
                        callback.onDone();
                    }
                }

                @Override
                public void onFailure(Call<PlaceOrderResponse> call, Throwable t) {
                    // A cancelled or failed submission ends with onFailure then onDone.
                    callback.onFailure(t);
                    callback.onDone();
                }
            });
        } else {
            // No call is created, so nothing is added to theCalls on this path.
            callback.onNetNotConnected();
            callback.onDone();
        }
    }

    /**
     * The service answers with a PreCheckoutResponse, which is why this method reuses
     * PreCheckoutCallback instead of a shipment-specific callback.
     */
    public void doGetAllShipmentMethod(GetAllShipmentMethodRequest request, final PreCheckoutCallback callback) {

        if (isConnected()) {

            Call<PreCheckoutResponse> call =
                    Syrira.getInstance().getRetrofitHelper()
                            .getService()
                            .doGetAllShipmentMethod(request);

            // Added to theCalls like the other requests in this group.
            theCalls.add(call);

            call.enqueue(new Callback<PreCheckoutResponse>() {
                @Override
                public void onResponse(Call<PreCheckoutResponse> call, Response<PreCheckoutResponse> response) {
                    if (response != null) {
                        processEmergencyHeaders(response.headers());

                        if (response.body() != null) {
                            if (response.isSuccessful()) {
                                callback.onResponseSuccessful(response.body());
                            } else {
                                callback.onResponseNotSuccessful(response.body().toString(), response.code());
                            }
                        } else {
                            if (response.errorBody() != null) {
                                try {
                                    // Read once through bytes(); OkHttp response bodies can be
                                    // consumed only once, so this text is the only copy available.
                                    String errorString = new String(response.errorBody().bytes());
                                    callback.onResponseNotSuccessful(errorString, response.code());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            } else
                                callback.onNullResponse();
                        }

                        // Ends every path of a non-null response.
                        callback.onDone();
                    } else {
                        callback.onNullResponse();
                        callback.onDone();
                    }
                }

                @Override
                public void onFailure(Call<PreCheckoutResponse> call, Throwable t) {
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
     * Posts the CheckoutModel to the quote-preparation endpoint; outcomes map to
     * PrepareQuoteCallback exactly as doPreCheckout maps its own.
     */
    public void prepareQuote(CheckoutModel model, final PrepareQuoteCallback callback) {

        if (isConnected()) {

            Call<PrepareQuoteResponse> call =
                    Syrira.getInstance().getRetrofitHelper()
                            .getService()
                            .getPrepareQuote(model);

            // Tracking lets cancelingAllCall stop a quote that is no longer wanted.
            theCalls.add(call);

            call.enqueue(new Callback<PrepareQuoteResponse>() {
                @Override
                public void onResponse(Call<PrepareQuoteResponse> call, Response<PrepareQuoteResponse> response) {
                    if (response != null) {
                        processEmergencyHeaders(response.headers());

                        if (response.body() != null) {
                            if (response.isSuccessful()) {
                                callback.onResponseSuccessful(response.body());
                            } else {
                                callback.onResponseNotSuccessful(response.body().toString(), response.code());
                            }
                        } else {
                            if (response.errorBody() != null) {
                                try {
                                    // The platform default charset is used to turn the bytes into
                                    // text.
                                    String errorString = new String(response.errorBody().bytes());
                                    callback.onResponseNotSuccessful(errorString, response.code());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            } else
                                callback.onNullResponse();
                        }

                        // Runs after whichever outcome callback fired, or after none if the read
                        // failed.
                        callback.onDone();
                    } else {
                        callback.onNullResponse();
                        callback.onDone();
                    }
                }

                @Override
                public void onFailure(Call<PrepareQuoteResponse> call, Throwable t) {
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
     * Requests shipment methods for a single request object; outcome mapping follows
     * doPreCheckout.
     */
    public void doGetShipmentMethod(GetShipmentMethodRequest request, final GetShipmentMethodCallback callback) {

        if (isConnected()) {

            Call<GetShipmentMethodResponse> call =
                    Syrira.getInstance().getRetrofitHelper()
                            .getService()
                            .doGetShipmentMethod(request);

            // Tracked in theCalls so the bulk cancel covers it.
            theCalls.add(call);

            call.enqueue(new Callback<GetShipmentMethodResponse>() {
                @Override
                public void onResponse(Call<GetShipmentMethodResponse> call, Response<GetShipmentMethodResponse> response) {
                    if (response != null) {
                        processEmergencyHeaders(response.headers());

                        if (response.body() != null) {
                            if (response.isSuccessful()) {
                                callback.onResponseSuccessful(response.body());
                            } else {
                                callback.onResponseNotSuccessful(response.body().toString(), response.code());
                            }
                        } else {
                            if (response.errorBody() != null) {
                                try {
                                    // Raw error text is handed on with the HTTP code.
                                    String errorString = new String(response.errorBody().bytes());
                                    callback.onResponseNotSuccessful(errorString, response.code());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            } else
                                callback.onNullResponse();
                        }

                        // Every non-null response path reaches this call.
                        callback.onDone();
                    } else {
                        callback.onNullResponse();
                        callback.onDone();
                    }
                }

                @Override
                public void onFailure(Call<GetShipmentMethodResponse> call, Throwable t) {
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
     * Differs from the other tracked requests only in how failures are reported: error bodies are
     * parsed as JSON into a CheckStockResponse instead of being passed on as text.
     */
    public void doCheckStock(CheckStockRequest request, final CheckStockCallback callback) {

        if (isConnected()) {

            Call<CheckStockResponse> call =
                    Syrira.getInstance().getRetrofitHelper()
                            .getService()
                            .doCheckStock(request);

            // Tracked like the other requests so it can be cancelled in bulk.
            theCalls.add(call);

            call.enqueue(new Callback<CheckStockResponse>() {
                @Override
                public void onResponse(Call<CheckStockResponse> call, Response<CheckStockResponse> response) {
                    if (response != null) {
                        processEmergencyHeaders(response.headers());

                        if (response.body() != null) {
                            if (response.isSuccessful()) {
                                callback.onResponseSuccessful(response.body());
                            } else {
                                // Stays null when there is no error body or it cannot be read or
                                // parsed; generateCheckStockErrorResponse then returns an empty
                                // response.
                                JSONObject jsonObject = null;
                                try {
                                    if(response.errorBody() != null)
                                        jsonObject = new JSONObject(response.errorBody().string());
                                } catch (IOException | JSONException e) {
                                    e.printStackTrace();
                                }
                                // The caller always gets a non-null CheckStockResponse here,
                                // though its fields may be unset.
                                callback.onResponseNotSuccessful(generateCheckStockErrorResponse(jsonObject));
                            }
                        } else {
                            if (response.errorBody() != null) {
                                JSONObject jsonObject = null;
                                try {
                                    // For example, an error body of
                                    // {"status":400,"error":"e","message":"m","data":[{"productId":12,"message":"out"}]}
                                    // yields status 400, error "e", message "m" and one product
                                    // entry with id 12.
                                    jsonObject = new JSONObject(response.errorBody().string());
                                } catch (IOException | JSONException e) {
                                    e.printStackTrace();
                                }
                                // Same conversion as the branch above, so a caller sees one
                                // failure shape whichever branch ran.
                                callback.onResponseNotSuccessful(generateCheckStockErrorResponse(jsonObject));
                            } else
                                callback.onNullResponse();
                        }

                        // Every non-null response path ends here.
                        callback.onDone();
                    } else {
                        callback.onNullResponse();
                        callback.onDone();
                    }
                }

                @Override
                public void onFailure(Call<CheckStockResponse> call, Throwable t) {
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
     * Fills the response field by field and stops at the first failure, so a partial error JSON
     * gives a partly filled object; the response itself is always returned, never null.
     */
    private CheckStockResponse generateCheckStockErrorResponse(JSONObject jsonObject) {
        CheckStockResponse response = new CheckStockResponse();
        // A null jsonObject throws NullPointerException on the first getInt, which is caught, so
        // the result then has no fields set.
        try {
            response.setStatus(jsonObject.getInt("status"));
            response.setError(jsonObject.getString("error"));
            // For example, if "message" is missing, status and error are already set while message
            // and data stay unset.
            response.setMessage(jsonObject.getString("message"));

            ArrayList<QuotationErrorProducts> errorData = new ArrayList<>();
            // A missing or non-array "data" throws here, after status, error and message have
            // already been set.
            JSONArray theData = jsonObject.getJSONArray("data");

            // Each element must hold an int productId and a string message; one bad element aborts
            // the loop and the whole list.
            for (int i = 0; i < theData.length(); i++) {
                QuotationErrorProducts qep = new QuotationErrorProducts();
                qep.setProductId(theData.getJSONObject(i).getInt("productId"));
                qep.setMessage(theData.getJSONObject(i).getString("message"));
                errorData.add(qep);
            }

            // The list is set only after every element has parsed, so data is never left holding
            // part of the array.
            response.setData(errorData);

        } catch (JSONException | NullPointerException e) {
            // The catch covers both malformed JSON and the null-object case; the method only
            // prints the trace and returns what it has built.
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Posts the address-refresh request; outcome mapping follows doPreCheckout.
     */
    public void doRefreshAddress(RefreshAddressRequest request, final RefreshAddressCallback callback) {

        if (isConnected()) {

            Call<RefreshAddressResponse> call =
                    Syrira.getInstance().getRetrofitHelper()
                            .getService()
                            .doRefreshAddress(request);

            // Tracked like the other requests in this group.
            theCalls.add(call);

            call.enqueue(new Callback<RefreshAddressResponse>() {
                @Override
                public void onResponse(Call<RefreshAddressResponse> call, Response<RefreshAddressResponse> response) {
                    if (response != null) {
                        processEmergencyHeaders(response.headers());

                        if (response.body() != null) {
                            if (response.isSuccessful()) {
                                callback.onResponseSuccessful(response.body());
                            } else {
                                callback.onResponseNotSuccessful(response.body().toString(), response.code());
                            }
                        } else {
                            if (response.errorBody() != null) {
                                try {
                                    // The error text and status code are passed on unparsed.
                                    String errorString = new String(response.errorBody().bytes());
                                    callback.onResponseNotSuccessful(errorString, response.code());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            } else
                                callback.onNullResponse();
                        }

                        // Ends every non-null response path.
                        callback.onDone();
                    } else {
                        callback.onNullResponse();
                        callback.onDone();
                    }
                }

                @Override
                public void onFailure(Call<RefreshAddressResponse> call, Throwable t) {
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
     * Sends a stock inquiry for one seller, first cancelling any pending inquiry for the same
     * seller, so at most one inquiry per seller id is tracked at a time; the Context is kept for
     * showing an Emergency header.
     */
    public void storeInquiry(final Context context, final String sellerId, StockInquiryModel model, final StoreInquiryCallback callback) {
        if (AppUtils.isNetworkAvailable(context)) {
            // cancelStoreInquiryCall always returns true, so this block always runs; what matters
            // here is its side effect of cancelling the earlier inquiries.
            if(cancelStoreInquiryCall(sellerId)) {
                Call<StoreInquiryResponse> call = Syrira.getInstance().getRetrofitHelper().getService().storeInquiry(model);
                // The seller id stored here is what cancelStoreInquiryCall compares against,
                // ignoring case.
                StoreInquiryCalls theItem = new StoreInquiryCalls();
                theItem.setSellerId(sellerId);
                theItem.setTheCall(call);
                // Kept in both lists: theCalls lets the bulk cancel reach it, and sicCalls lets
                // the next inquiry for this seller cancel it.
                theCalls.add(call);
                sicCalls.add(theItem);

                // A call cancelled by a later inquiry still calls back into this anonymous class
                // through onFailure and onDone.
                call.enqueue(new Callback<StoreInquiryResponse>() {
                    @Override
                    public void onResponse(Call<StoreInquiryResponse> call, Response<StoreInquiryResponse> response) {
                        if (response != null) {
                            Headers headers = response.headers();
                            if (headers != null) {
                                // OkHttp header lookup ignores case, so any casing of Emergency
                                // matches.
                                String emergency = headers.get("Emergency");
                                if (emergency != null && !emergency.isEmpty()) {
                                    // The header is read again for the message; it is the same
                                    // value already checked as non-empty.
                                    CheckoutNavigator.showEmergency(context, response.headers().get("Emergency"));
                                }
                            }

                            if (response.body() != null) {
                                if (response.isSuccessful()) {
                                    callback.onResponseSuccessful(response.body());
                                }
                            } else {
                                if (response.errorBody() != null) {
                                    try {
                                        // The error body is consumed here and cannot be read
                                        // again.
                                        String errorString = new String(response.errorBody().bytes());
                                        // The error body is parsed into StoreInquiryErrorResponse
                                        // with Gson. A read or parse failure is reported through
                                        // onFailure(Throwable), and onDone still follows.
                                        StoreInquiryErrorResponse theItem = new Gson().fromJson(errorString, StoreInquiryErrorResponse.class);
                                        callback.onResponseNotSuccessful(theItem);
                                    } catch (Exception e) {
                                        // Catches Exception rather than IOException, so Gson's
                                        // runtime parse errors are reported here too.
                                        callback.onFailure(e);
                                    }
                                } else
                                    callback.onNullResponse();
                            }

                            // Runs after any of the branches above, including the failure case.
                            callback.onDone();
                        } else {
                            callback.onNullResponse();
                            callback.onDone();
                        }
                    }

                    @Override
                    public void onFailure(Call<StoreInquiryResponse> call, Throwable t) {
                        // Cancellation by cancelStoreInquiryCall or cancelingAllCall also arrives
                        // here.
                        callback.onFailure(t);
                        callback.onDone();
                    }
                });
            }
        } else {
            // No call is created, so neither list changes.
            callback.onNetNotConnected();
            callback.onDone();
        }
    }

    /**
     * Cancels and removes every tracked store inquiry whose seller id matches ignoring case. For
     * example, entries "A1", "a1" and "B2" with argument "A1" cancel the first two and leave "B2";
     * the cancelled calls remain in theCalls.
     */
    public boolean cancelStoreInquiryCall(String sellerId) {
        try{
            if(sicCalls.size() > 0) {
                // An explicit iterator lets entries be removed during the scan without a
                // ConcurrentModificationException.
                for (Iterator<StoreInquiryCalls> it = sicCalls.iterator(); it.hasNext(); ) {
                    StoreInquiryCalls item = it.next();
                    // A stored null seller id throws NullPointerException here, which the outer
                    // catch absorbs, ending the scan with later entries left unchecked.
                    if (item.getSellerId().equalsIgnoreCase(sellerId)) {
                        item.getTheCall().cancel();
                        // Removing through the iterator keeps the scan valid as it continues.
                        it.remove();
                    }
                }
            }
        } catch (Exception e) {
            // Any exception is only printed; the method still returns true.
            e.printStackTrace();
        }
        // Returned on every path, so callers cannot tell whether anything was cancelled.
        return true;
    }

    /**
     * Cancels each call in theCalls and empties the list; calls from couponValidation,
     * changeAddress, reloadAddress and placeOrder are never added, so they are not affected, and
     * sicCalls keeps its entries.
     */
    public boolean cancelingAllCall() {
        for (Call item : theCalls) {
            item.cancel();
        }
        // Clearing after the loop avoids changing the list while the for-each iterates over it.
        theCalls.clear();
        return true;
    }

    /**
     * Validates a coupon on a QuotationModel; the call is not tracked in theCalls, and failures
     * reach the callback as text without an HTTP code.
     */
    public void couponValidation(final Context context, QuotationModel model, final Quotation2Callback callback) {
        if (AppUtils.isNetworkAvailable(context)) {
            // Not added to theCalls, so cancelingAllCall cannot stop it.
            Call<QuotationModel> call = Syrira.getInstance().getRetrofitHelper().getService().couponValidation(model);
            call.enqueue(new Callback<QuotationModel>() {
                @Override
                public void onResponse(Call<QuotationModel> call, Response<QuotationModel> response) {
                    if (response != null) {
                        Headers headers = response.headers();
                        if (headers != null) {
                            String emergency = headers.get("Emergency");
                            if (emergency != null && !emergency.isEmpty()) {
                                CheckoutNavigator.showEmergency(context, response.headers().get("Emergency"));
                            }
                        }

                        if (response.body() != null) {
                            if (response.isSuccessful()) {
                                callback.onResponseSuccessful(response.body());
                            } else {
                                // The text passed here is the body's toString(), not the server's
                                // raw JSON.
                                callback.onResponseNotSuccessful(response.body().toString());
                            }
                        } else {
                            if (response.errorBody() != null) {
                                try {
                                    String errorString = new String(response.errorBody().bytes());
                                    // For failed requests the raw error text is passed on without
                                    // parsing.
                                    callback.onResponseNotSuccessful(errorString);
                                } catch (Exception e) {
                                    // Any failure to read the error body is reported as
                                    // onNullResponse, unlike the tracked requests, which only
                                    // print the trace.
                                    callback.onNullResponse();
                                }
                            } else
                                callback.onNullResponse();
                        }

                        // Every non-null response path ends here.
                        callback.onDone();
                    } else {
                        callback.onNullResponse();
                        callback.onDone();
                    }
                }

                @Override
                public void onFailure(Call<QuotationModel> call, Throwable t) {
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
     * Sends a changed address inside a QuotationModel; error bodies are never read, so any reply
     * that Retrofit leaves without a parsed body, including non-2xx replies, reaches the caller as
     * onNullResponse.
     */
    public void changeAddress(final Context context, QuotationModel model, final QuotationCallback callback) {
        if (AppUtils.isNetworkAvailable(context)) {
            // Not tracked in theCalls, so the bulk cancel does not reach this call.
            Call<QuotationModel> call = Syrira.getInstance().getRetrofitHelper().getService().getChangeAddress(model);
            call.enqueue(new Callback<QuotationModel>() {
                @Override
                public void onResponse(Call<QuotationModel> call, Response<QuotationModel> response) {
                    if (response != null) {
                        Headers headers = response.headers();
                        if (headers != null) {
                            String emergency = headers.get("Emergency");
                            if (emergency != null && !emergency.isEmpty()) {
                                // Shown with the Context given to this method.
                                CheckoutNavigator.showEmergency(context, response.headers().get("Emergency"));
                            }
                        }

                        if (response.body() != null) {
                            if (response.isSuccessful()) {
                                callback.onResponseSuccessful(response.body());
                            } else {
                                // The caller receives the parsed model itself rather than a
                                // message.
                                callback.onResponseNotSuccessful(response.body());
                            }
                        } else {
                            // Covers both an empty successful reply and an HTTP error, since the
                            // error body is ignored.
                            callback.onNullResponse();
                        }

                        // Ends every non-null response path.
                        callback.onDone();
                    } else {
                        callback.onNullResponse();
                        callback.onDone();
                    }
                }

                @Override
                public void onFailure(Call<QuotationModel> call, Throwable t) {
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
     * Same flow as changeAddress, sent to the service's reloadAddress endpoint instead; HTTP
     * errors also surface as onNullResponse.
     */
    public void reloadAddress(final Context context, QuotationModel model, final QuotationCallback callback) {
        if (AppUtils.isNetworkAvailable(context)) {
            // Not tracked, so cancelingAllCall does not stop it.
            Call<QuotationModel> call = Syrira.getInstance().getRetrofitHelper().getService().reloadAddress(model);
            call.enqueue(new Callback<QuotationModel>() {
                @Override
                public void onResponse(Call<QuotationModel> call, Response<QuotationModel> response) {
                    if (response != null) {
                        Headers headers = response.headers();
                        if (headers != null) {
                            String emergency = headers.get("Emergency");
                            if (emergency != null && !emergency.isEmpty()) {
                                CheckoutNavigator.showEmergency(context, response.headers().get("Emergency"));
                            }
                        }

                        if (response.body() != null) {
                            if (response.isSuccessful()) {
                                callback.onResponseSuccessful(response.body());
                            } else {
                                callback.onResponseNotSuccessful(response.body());
                            }
                        } else {
                            // The error body, if any, is not read.
                            callback.onNullResponse();
                        }

                        // Runs after whichever callback fired above.
                        callback.onDone();
                    } else {
                        callback.onNullResponse();
                        callback.onDone();
                    }
                }

                @Override
                public void onFailure(Call<QuotationModel> call, Throwable t) {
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
     * Places an order from a QuotationModel, with outcomes mapped like doPostCheckout; it differs
     * in showing the Emergency header through the Context and in not being tracked for the bulk
     * cancel.
     */
    public void placeOrder(final Context context, QuotationModel model, final PlaceOrderCallback callback) {
        if (AppUtils.isNetworkAvailable(context)) {
            // Not added to theCalls, so a pending order here cannot be cancelled through
            // cancelingAllCall.
            Call<PlaceOrderResponse> call = Syrira.getInstance().getRetrofitHelper().getService().placeOrder(model);
            call.enqueue(new Callback<PlaceOrderResponse>() {
                @Override
                public void onResponse(Call<PlaceOrderResponse> call, Response<PlaceOrderResponse> response) {
                    if (response != null) {
                        Headers headers = response.headers();
                        if (headers != null) {
                            String emergency = headers.get("Emergency");
                            if (emergency != null && !emergency.isEmpty()) {
                                CheckoutNavigator.showEmergency(context, response.headers().get("Emergency"));
                            }
                        }

                        if (response.body() != null) {
                            if (response.isSuccessful()) {
                                callback.onResponseSuccessful(response.body());
                            } else {
                                callback.onResponseNotSuccessful(response.body().toString(), response.code());
                            }
                        } else {
                            if (response.errorBody() != null) {
                                try {
                                    // Raw error text plus status code, in the same shape
                                    // doPostCheckout produces for PlaceOrderCallback.
                                    String errorString = new String(response.errorBody().bytes());
                                    callback.onResponseNotSuccessful(errorString, response.code());
                                } catch (IOException e) {
                                    // On a read failure only the trace is printed, and onDone
                                    // follows with no other outcome.
                                    e.printStackTrace();
                                }
                            } else
                                callback.onNullResponse();
                        }

                        // Ends every non-null response path.
                        callback.onDone();
                    } else {
                        callback.onNullResponse();
                        callback.onDone();
                    }
                }

                @Override
                public void onFailure(Call<PlaceOrderResponse> call, Throwable t) {
                    // Transport failures are passed through unchanged and then onDone follows.
                    callback.onFailure(t);
                    callback.onDone();
                }
            });
        } else {
            // With no network, no call is created and the callback is told at once.
            callback.onNetNotConnected();
            callback.onDone();
        }
    }

}
