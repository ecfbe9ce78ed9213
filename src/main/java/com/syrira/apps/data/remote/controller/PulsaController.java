/*
 * Wraps the service calls for a customer's saved phone numbers (adding, deleting and listing them)
 * and for pulsa data and pulsa orders. Every method except getPhoneNumbersV4(customerId,
 * timestamp) first asks AppUtils.isNetworkAvailable with the given Context. When offline, it
 * reports onNetNotConnected and the completion callback without building a request. Each enqueued
 * call reports through one of the four nested callback interfaces, picked by response type. For a
 * non-null reply, a non-empty Emergency header is shown through CheckoutNavigator with the same
 * Context before the result is dispatched. The exception is getPhoneNumbersV4(customerId,
 * timestamp), which hands the headers to processEmergencyHeaders instead.
 */
package com.syrira.apps.data.remote.controller;

import android.content.Context;

import com.syrira.apps.Syrira;
import com.syrira.apps.data.models.response.ErrorReturnBody;
import com.syrira.apps.data.models.response.PhoneNumberResponse;
import com.syrira.apps.data.models.response.PlaceOrderResponse;
import com.syrira.apps.data.models.response.PulsaResponse;
import com.syrira.apps.data.models.v2.CheckoutModel;
import com.syrira.apps.data.models.v2.PhoneModel;

import unnamed.CheckoutNavigator;
import okhttp3.Headers;
import retrofit2.Call;
import unnamed.AppUtils;
import unnamed.ResponseCallback;
import unnamed.ApiResponse;

public class PulsaController extends BaseController {

    /**
     * Sends phoneModel to the service's putPhoneNumber, and the outcome reaches
     * PhoneActionCallback. Network availability is checked only here, before the request, so a
     * connection that drops while the call is in flight shows up through onFailure rather than
     * onNetNotConnected.
     */
    public void putPhoneNumber(Context context, PhoneModel phoneModel, PhoneActionCallback callback) {
        // The same Context is captured by the anonymous callback below and used again to show the
        // emergency message, so it is held until the reply arrives.
        boolean isInternetOn = AppUtils.isNetworkAvailable(context);
        if (isInternetOn) {
            Call<ErrorReturnBody> apiCall = Syrira.getInstance().getRetrofitHelper().
                    getService().putPhoneNumber(phoneModel);
            apiCall.enqueue(new ResponseCallback<ErrorReturnBody>() {
                @Override
                public void onResponse(Call<ErrorReturnBody> call, ApiResponse<ErrorReturnBody> r) {
                    if (r == null) {
                        return;
                    }

                    Headers headers = r.raw.headers;
                    // The null check guards the length test that follows, and an empty value shows
                    // nothing. Example: a reply with an Emergency header of length 0 skips
                    // CheckoutNavigator and goes straight to the body handling.
                    if (headers != null && headers.get("Emergency") != null &&
                            r.raw.headers.get("Emergency").length() > 0) {
                        String emergMessage = r.raw.headers.get("Emergency");
                        CheckoutNavigator.showEmergency(context, emergMessage);
                    }

                    // A parsed body with a success status goes to onResponseSuccessful. With a
                    // non-success status, this branch takes the error text from errorBody rather
                    // than from the parsed body, and any exception while reading it is passed to
                    // onFailure.
                    if (r.body != null) {
                        // return body
                        if (r.isSuccessful()) {
                            callback.onResponseSuccessful(r.body);
                        } else {
                            try {
                                String s = new String(r.errorBody.bytes()); // server's body return
                                callback.onResponseNotSuccessful(s);
                            } catch (Exception e) {
                                // .. server has returned some strange body such that its unparseable.
                                callback.onFailure(e);
                            }
                        }
                    } else if (r.errorBody != null) {
                        // With no parsed body, the error body's bytes are decoded with the
                        // platform default charset and sent as the error string. A read failure
                        // goes to onFailure, whereas ProductReviewController falls back to the
                        // status message.
                        try {
                            String s = new String(r.errorBody.bytes()); // server's body return
                            callback.onResponseNotSuccessful(s);
                        } catch (Exception e) {
                            // .. server has returned some strange body such that its unparseable.
                            callback.onFailure(e);
                        }
                    } else {
                        // Neither a body nor an error body is present, so the caller gets
                        // onNullResponse followed by onDoneCalling.
                        callback.onNullResponse();
                        callback.onDoneCalling();
                    }
                }

                @Override
                public void onFailure(Call<ErrorReturnBody> call, Throwable t) {
                    // Transport failures are reported without re-checking connectivity, then
                    // closed with onDoneCalling.
                    callback.onFailure(t);
                    callback.onDoneCalling();
                }
            });
        } else {
            // When offline, no Call is built, and both callbacks run synchronously on the caller's
            // thread before this method returns.
            callback.onNetNotConnected();
            callback.onDoneCalling();
        }
    }

    /**
     * Same flow as putPhoneNumber, including the Context check and the Emergency header handling,
     * but the request goes to the service's putPhoneNumberV4 method.
     */
    public void putPhoneNumberV3(Context context, PhoneModel phoneModel, PhoneActionCallback callback) {
        boolean isInternetOn = AppUtils.isNetworkAvailable(context);
        if (isInternetOn) {
            Call<ErrorReturnBody> apiCall = Syrira.getInstance().getRetrofitHelper().
                    getService().putPhoneNumberV4(phoneModel);
            apiCall.enqueue(new ResponseCallback<ErrorReturnBody>() {
                @Override
                public void onResponse(Call<ErrorReturnBody> call, ApiResponse<ErrorReturnBody> r) {
                    if (r == null) {
                        return;
                    }

                    Headers headers = r.raw.headers;
                    if (headers != null && headers.get("Emergency") != null &&
                            r.raw.headers.get("Emergency").length() > 0) {
                        String emergMessage = r.raw.headers.get("Emergency");
                        CheckoutNavigator.showEmergency(context, emergMessage);
                    }

                    if (r.body != null) {
                        // return body
                        if (r.isSuccessful()) {
                            callback.onResponseSuccessful(r.body);
                        } else {
                            try {
                                String s = new String(r.errorBody.bytes()); // server's body return
                                callback.onResponseNotSuccessful(s);
                            } catch (Exception e) {
                                // .. server has returned some strange body such that its unparseable.
                                callback.onFailure(e);
                            }
                        }
                    } else if (r.errorBody != null) {
                        try {
                            String s = new String(r.errorBody.bytes()); // server's body return
                            callback.onResponseNotSuccessful(s);
                        } catch (Exception e) {
                            // .. server has returned some strange body such that its unparseable.
                            callback.onFailure(e);
                        }
                    } else {
                        callback.onNullResponse();
                        callback.onDoneCalling();
                    }
                }

                @Override
                public void onFailure(Call<ErrorReturnBody> call, Throwable t) {
                    callback.onFailure(t);
                    callback.onDoneCalling();
                }
            });
        } else {
            callback.onNetNotConnected();
            callback.onDoneCalling();
        }
    }

    /**
     * Lists the phone numbers stored for customerId. Results go to PhoneCallback, whose completion
     * method is onDone rather than onDoneCalling, but the branches are otherwise the same as in
     * putPhoneNumber.
     */
    public void getPhoneNumbers(Context context, String customerId,
                                PhoneCallback callback) {
        boolean isInternetOn = AppUtils.isNetworkAvailable(context);
        if (isInternetOn) {
            Call<PhoneNumberResponse> apiCall = Syrira.getInstance().getRetrofitHelper().
                    getService().getPhoneNumbers(customerId);
            apiCall.enqueue(new ResponseCallback<PhoneNumberResponse>() {
                @Override
                public void onResponse(Call<PhoneNumberResponse> call, ApiResponse<PhoneNumberResponse> r) {
                    if (r == null) {
                        return;
                    }


                    Headers headers = r.raw.headers;
                    if (headers != null && headers.get("Emergency") != null &&
                            r.raw.headers.get("Emergency").length() > 0) {
                        String emergMessage = r.raw.headers.get("Emergency");
                        CheckoutNavigator.showEmergency(context, emergMessage);
                    }

                    if (r.body != null) {
                        // return body
                        if (r.isSuccessful()) {
                            callback.onResponseSuccessful(r.body);
                        } else {
                            try {
                                String s = new String(r.errorBody.bytes()); // server's body return
                                callback.onResponseNotSuccessful(s);
                            } catch (Exception e) {
                                // .. server has returned some strange body such that its unparseable.
                                callback.onFailure(e);
                            }
                        }
                    } else if (r.errorBody != null) {
                        try {
                            String s = new String(r.errorBody.bytes()); // server's body return
                            callback.onResponseNotSuccessful(s);
                        } catch (Exception e) {
                            // .. server has returned some strange body such that its unparseable.
                            callback.onFailure(e);
                        }
                    } else {
                        callback.onNullResponse();
                        // Here the completion callback follows onNullResponse, matching the
                        // failure and offline paths of this method.
                        callback.onDone();
                    }
                }

                @Override
                public void onFailure(Call<PhoneNumberResponse> call, Throwable t) {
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
     * This overload also passes timestamp to the service's two-argument getPhoneNumbers;
     * connectivity, header and body handling match the overload without it.
     */
    public void getPhoneNumbers(Context context, String customerId, long timestamp,
                                PhoneCallback callback) {
        boolean isInternetOn = AppUtils.isNetworkAvailable(context);
        if (isInternetOn) {
            Call<PhoneNumberResponse> apiCall = Syrira.getInstance().getRetrofitHelper().
                    getService().getPhoneNumbers(customerId, timestamp);
            apiCall.enqueue(new ResponseCallback<PhoneNumberResponse>() {
                @Override
                public void onResponse(Call<PhoneNumberResponse> call, ApiResponse<PhoneNumberResponse> r) {
                    if (r == null) {
                        return;
                    }


                    Headers headers = r.raw.headers;
                    if (headers != null && headers.get("Emergency") != null &&
                            r.raw.headers.get("Emergency").length() > 0) {
                        String emergMessage = r.raw.headers.get("Emergency");
                        CheckoutNavigator.showEmergency(context, emergMessage);
                    }

                    if (r.body != null) {
                        // return body
                        if (r.isSuccessful()) {
                            callback.onResponseSuccessful(r.body);
                        } else {
                            try {
                                String s = new String(r.errorBody.bytes()); // server's body return
                                callback.onResponseNotSuccessful(s);
                            } catch (Exception e) {
                                // .. server has returned some strange body such that its unparseable.
                                callback.onFailure(e);
                            }
                        }
                    } else if (r.errorBody != null) {
                        try {
                            String s = new String(r.errorBody.bytes()); // server's body return
                            callback.onResponseNotSuccessful(s);
                        } catch (Exception e) {
                            // .. server has returned some strange body such that its unparseable.
                            callback.onFailure(e);
                        }
                    } else {
                        callback.onNullResponse();
                        callback.onDone();
                    }
                }

                @Override
                public void onFailure(Call<PhoneNumberResponse> call, Throwable t) {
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
     * Checks connectivity with the base class's isConnected() instead of a Context, so no Context
     * is needed and the emergency header goes to processEmergencyHeaders. Unlike the Context-based
     * methods, a null reply here is reported as onNullResponse followed by onDone.
     */
    public void getPhoneNumbersV4(String customerId, long timestamp,
                                  PhoneCallback callback) {
        if (!isConnected()) {
            callback.onNetNotConnected();
            callback.onDone();
            return;
        }

        Call<PhoneNumberResponse> apiCall = Syrira.getInstance().getRetrofitHelper().
                getService().getPhoneNumbersV4(customerId, timestamp);
        apiCall.enqueue(new ResponseCallback<PhoneNumberResponse>() {
            @Override
            public void onResponse(Call<PhoneNumberResponse> call, ApiResponse<PhoneNumberResponse> r) {
                if (r == null) {
                    callback.onNullResponse();
                    callback.onDone();
                    return;
                }

                processEmergencyHeaders(r.raw.headers);

                // Three outcomes: both bodies null gives onNullResponse; a non-null body with a
                // success status gives onResponseSuccessful; every other case falls into the
                // error-body branch. Example: a 200 reply with a body gives onResponseSuccessful
                // then onDone, while a 500 reply with a parsed body but no error body gives only
                // onDone.
                if (r.body == null && r.errorBody == null) {
                    callback.onNullResponse();
                    callback.onDone();
                } else {
                    if (r.body != null && r.isSuccessful()) {
                        // return body
                        callback.onResponseSuccessful(r.body);
                        callback.onDone();
                    } else {
                        // Inside the error branch an error body is decoded with the platform
                        // default charset, and a read failure is passed to onFailure instead of a
                        // string.
                        if (r.errorBody != null) {
                            try {
                                String s = new String(r.errorBody.bytes()); // server's body return
                                callback.onResponseNotSuccessful(s);
                            } catch (Exception e) {
                                // .. server has returned some strange body such that its unparseable.
                                callback.onFailure(e);
                            }
                        }
                        // Each path through this response handler ends in exactly one onDone: the
                        // null-bodies case, the success case and this error case.
                        callback.onDone();
                    }
                }
            }

            @Override
            public void onFailure(Call<PhoneNumberResponse> call, Throwable t) {
                // Transport failures here also skip the connectivity re-check and go straight to
                // onFailure and onDone.
                callback.onFailure(t);
                callback.onDone();
            }
        });
    }

    /**
     * A Context-based variant without a timestamp that calls the service's one-argument
     * getPhoneNumbersV4. Its handling follows getPhoneNumbers, not the isConnected-based overload
     * above.
     */
    public void getPhoneNumbersV4(Context context, String customerId, PhoneCallback callback) {
        boolean isInternetOn = AppUtils.isNetworkAvailable(context);
        if (isInternetOn) {
            Call<PhoneNumberResponse> apiCall = Syrira.getInstance().getRetrofitHelper().
                    getService().getPhoneNumbersV4(customerId);
            apiCall.enqueue(new ResponseCallback<PhoneNumberResponse>() {
                @Override
                public void onResponse(Call<PhoneNumberResponse> call, ApiResponse<PhoneNumberResponse> r) {
                    if (r == null) {
                        return;
                    }


                    Headers headers = r.raw.headers;
                    if (headers != null && headers.get("Emergency") != null &&
                            r.raw.headers.get("Emergency").length() > 0) {
                        String emergMessage = r.raw.headers.get("Emergency");
                        CheckoutNavigator.showEmergency(context, emergMessage);
                    }

                    if (r.body != null) {
                        // return body
                        if (r.isSuccessful()) {
                            callback.onResponseSuccessful(r.body);
                        } else {
                            try {
                                String s = new String(r.errorBody.bytes()); // server's body return
                                callback.onResponseNotSuccessful(s);
                            } catch (Exception e) {
                                // .. server has returned some strange body such that its unparseable.
                                callback.onFailure(e);
                            }
                        }
                    } else if (r.errorBody != null) {
                        try {
                            String s = new String(r.errorBody.bytes()); // server's body return
                            callback.onResponseNotSuccessful(s);
                        } catch (Exception e) {
                            // .. server has returned some strange body such that its unparseable.
                            callback.onFailure(e);
                        }
                    } else {
                        callback.onNullResponse();
                        callback.onDone();
                    }
                }

                @Override
                public void onFailure(Call<PhoneNumberResponse> call, Throwable t) {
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
     * Sends phoneModel to the service's delPhoneNumber and reports through PhoneActionCallback.
     * The branches are the same as in putPhoneNumber, including onDoneCalling after the
     * null-bodies case.
     */
    public void delPhoneNumber(Context context, PhoneModel phoneModel, PhoneActionCallback callback) {
        boolean isInternetOn = AppUtils.isNetworkAvailable(context);
        if (isInternetOn) {
            Call<ErrorReturnBody> apiCall = Syrira.getInstance().getRetrofitHelper().
                    getService().delPhoneNumber(phoneModel);
            apiCall.enqueue(new ResponseCallback<ErrorReturnBody>() {
                @Override
                public void onResponse(Call<ErrorReturnBody> call, ApiResponse<ErrorReturnBody> r) {
                    if (r == null) {
                        return;
                    }


                    Headers headers = r.raw.headers;
                    if (headers != null && headers.get("Emergency") != null &&
                            r.raw.headers.get("Emergency").length() > 0) {
                        String emergMessage = r.raw.headers.get("Emergency");
                        CheckoutNavigator.showEmergency(context, emergMessage);
                    }

                    if (r.body != null) {
                        // return body
                        if (r.isSuccessful()) {
                            callback.onResponseSuccessful(r.body);
                        } else {
                            try {
                                String s = new String(r.errorBody.bytes()); // server's body return
                                callback.onResponseNotSuccessful(s);
                            } catch (Exception e) {
                                // .. server has returned some strange body such that its unparseable.
                                callback.onFailure(e);
                            }
                        }
                    } else if (r.errorBody != null) {
                        try {
                            String s = new String(r.errorBody.bytes()); // server's body return
                            callback.onResponseNotSuccessful(s);
                        } catch (Exception e) {
                            // .. server has returned some strange body such that its unparseable.
                            callback.onFailure(e);
                        }
                    } else {
                        callback.onNullResponse();
                        callback.onDoneCalling();
                    }
                }

                @Override
                public void onFailure(Call<ErrorReturnBody> call, Throwable t) {
                    callback.onFailure(t);
                    callback.onDoneCalling();
                }
            });
        } else {
            callback.onNetNotConnected();
            callback.onDoneCalling();
        }
    }

    /**
     * Same flow as delPhoneNumber, but the request goes to the service's delPhoneNumberV4 method.
     */
    public void delPhoneNumberV3(Context context, PhoneModel phoneModel, PhoneActionCallback callback) {
        boolean isInternetOn = AppUtils.isNetworkAvailable(context);
        if (isInternetOn) {
            Call<ErrorReturnBody> apiCall = Syrira.getInstance().getRetrofitHelper().
                    getService().delPhoneNumberV4(phoneModel);
            apiCall.enqueue(new ResponseCallback<ErrorReturnBody>() {
                @Override
                public void onResponse(Call<ErrorReturnBody> call, ApiResponse<ErrorReturnBody> r) {
                    if (r == null) {
                        return;
                    }


                    Headers headers = r.raw.headers;
                    if (headers != null && headers.get("Emergency") != null &&
                            r.raw.headers.get("Emergency").length() > 0) {
                        String emergMessage = r.raw.headers.get("Emergency");
                        CheckoutNavigator.showEmergency(context, emergMessage);
                    }

                    if (r.body != null) {
                        // return body
                        if (r.isSuccessful()) {
                            callback.onResponseSuccessful(r.body);
                        } else {
                            try {
                                String s = new String(r.errorBody.bytes()); // server's body return
                                callback.onResponseNotSuccessful(s);
                            } catch (Exception e) {
                                // .. server has returned some strange body such that its unparseable.
                                callback.onFailure(e);
                            }
                        }
                    } else if (r.errorBody != null) {
                        try {
                            String s = new String(r.errorBody.bytes()); // server's body return
                            callback.onResponseNotSuccessful(s);
                        } catch (Exception e) {
                            // .. server has returned some strange body such that its unparseable.
                            callback.onFailure(e);
                        }
                    } else {
                        callback.onNullResponse();
                        callback.onDoneCalling();
                    }
                }

                @Override
                public void onFailure(Call<ErrorReturnBody> call, Throwable t) {
                    callback.onFailure(t);
                    callback.onDoneCalling();
                }
            });
        } else {
            callback.onNetNotConnected();
            callback.onDoneCalling();
        }
    }

    /**
     * Requests pulsa data with no parameters, and the parsed PulsaResponse reaches PulsaCallback.
     * The Context serves both the network check and the emergency message.
     */
    public void getPulsaData(Context context, PulsaCallback callback) {
        boolean isInternetOn = AppUtils.isNetworkAvailable(context);
        if (isInternetOn) {
            Call<PulsaResponse> apiCall = Syrira.getInstance().getRetrofitHelper().
                    getService().getPulsaData();
            apiCall.enqueue(new ResponseCallback<PulsaResponse>() {
                @Override
                public void onResponse(Call<PulsaResponse> call, ApiResponse<PulsaResponse> r) {
                    if (r == null) {
                        return;
                    }


                    Headers headers = r.raw.headers;
                    if (headers != null && headers.get("Emergency") != null &&
                            r.raw.headers.get("Emergency").length() > 0) {
                        String emergMessage = r.raw.headers.get("Emergency");
                        CheckoutNavigator.showEmergency(context, emergMessage);
                    }

                    if (r.body != null) {
                        // return body
                        if (r.isSuccessful()) {
                            callback.onResponseSuccessful(r.body);
                        } else {
                            try {
                                String s = new String(r.errorBody.bytes()); // server's body return
                                callback.onResponseNotSuccessful(s);
                            } catch (Exception e) {
                                // .. server has returned some strange body such that its unparseable.
                                callback.onFailure(e);
                            }
                        }
                    } else if (r.errorBody != null) {
                        try {
                            String s = new String(r.errorBody.bytes()); // server's body return
                            callback.onResponseNotSuccessful(s);
                        } catch (Exception e) {
                            // .. server has returned some strange body such that its unparseable.
                            callback.onFailure(e);
                        }
                    } else {
                        callback.onNullResponse();
                        callback.onDoneCalling();
                    }
                }

                @Override
                public void onFailure(Call<PulsaResponse> call, Throwable t) {
                    callback.onFailure(t);
                    callback.onDoneCalling();
                }
            });
        } else {
            callback.onNetNotConnected();
            callback.onDoneCalling();
        }
    }

    /**
     * Sends checkoutModel to the service's getPulsaOrder, and the resulting PlaceOrderResponse
     * reaches OrderCallback. Unlike the other Context-based methods, a null reply is reported here
     * as onNullResponse and onDoneCalling.
     */
    public void getPulsaOrder(Context context, CheckoutModel checkoutModel, OrderCallback callback) {
        boolean isInternetOn = AppUtils.isNetworkAvailable(context);
        if (isInternetOn) {
            Call<PlaceOrderResponse> apiCall = Syrira.getInstance().getRetrofitHelper().
                    getService().getPulsaOrder(checkoutModel);
            apiCall.enqueue(new ResponseCallback<PlaceOrderResponse>() {
                @Override
                public void onResponse(Call<PlaceOrderResponse> call, ApiResponse<PlaceOrderResponse> r) {
                    if (r == null) {
                        callback.onNullResponse();
                        callback.onDoneCalling();
                        return;
                    }


                    Headers headers = r.raw.headers;
                    if (headers != null && headers.get("Emergency") != null &&
                            r.raw.headers.get("Emergency").length() > 0) {
                        String emergMessage = r.raw.headers.get("Emergency");
                        CheckoutNavigator.showEmergency(context, emergMessage);
                    }

                    if (r.body != null) {
                        // return body
                        if (r.isSuccessful()) {
                            callback.onResponseSuccessful(r.body);
                        } else {
                            try {
                                String s = new String(r.errorBody.bytes()); // server's body return
                                callback.onResponseNotSuccessful(s);
                            } catch (Exception e) {
                                // .. server has returned some strange body such that its unparseable.
                                callback.onFailure(e);
                            }
                        }
                    } else if (r.errorBody != null) {
                        try {
                            String s = new String(r.errorBody.bytes()); // server's body return
                            callback.onResponseNotSuccessful(s);
                        } catch (Exception e) {
                            // .. server has returned some strange body such that its unparseable.
                            callback.onFailure(e);
                        }
                    } else {
                        callback.onNullResponse();
                    }
                    // Runs after every branch for a non-null reply, including success and
                    // error-body cases. The caller therefore gets onDoneCalling once per reply,
                    // after the result callback.
                    callback.onDoneCalling();
                }

                @Override
                public void onFailure(Call<PlaceOrderResponse> call, Throwable t) {
                    callback.onFailure(t);
                    callback.onDoneCalling();
                }
            });
        } else {
            callback.onNetNotConnected();
            callback.onDoneCalling();
        }
    }

    /**
     * Receives getPulsaData results: the parsed data on success, the decoded error text, a
     * Throwable, or the null and offline signals. onDoneCalling is its completion method.
     */
    public interface PulsaCallback {
        void onResponseSuccessful(PulsaResponse response);

        void onResponseNotSuccessful(String error);

        void onFailure(Throwable t);

        void onNullResponse();

        void onNetNotConnected();

        void onDoneCalling();
    }

    /**
     * Receives getPulsaOrder results. In that method a non-null reply is followed by onDoneCalling
     * after whichever result callback ran.
     */
    public interface OrderCallback {
        void onResponseSuccessful(PlaceOrderResponse response);

        void onResponseNotSuccessful(String error);

        void onFailure(Throwable t);

        void onNullResponse();

        void onNetNotConnected();

        void onDoneCalling();
    }

    /**
     * Shared by the put and delete methods. On success it carries the ErrorReturnBody the service
     * returns.
     */
    public interface PhoneActionCallback {
        void onResponseSuccessful(ErrorReturnBody response);

        void onResponseNotSuccessful(String error);

        void onFailure(Throwable t);

        void onNullResponse();

        void onNetNotConnected();

        void onDoneCalling();
    }

    /**
     * Used by the getPhoneNumbers and getPhoneNumbersV4 overloads. It has the same shape as the
     * other three interfaces, but its completion method is named onDone.
     */
    public interface PhoneCallback {
        void onResponseSuccessful(PhoneNumberResponse response);

        void onResponseNotSuccessful(String error);

        void onFailure(Throwable t);

        void onNullResponse();

        void onNetNotConnected();

        void onDone();
    }
}
