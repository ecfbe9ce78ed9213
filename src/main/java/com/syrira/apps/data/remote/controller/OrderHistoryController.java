/*
 * Loads a paged order-history list and a single order's detail through the Syrira singleton's
 * offline service, taking query values from a GetOrderHistoryRequestV3. Both methods pass the
 * response headers to processEmergencyHeaders, report a result, call onDone, and only then check
 * isConnected(). As a result, onNetNotConnected can arrive after onDone. On a transport failure,
 * the connection state chooses between onNetNotConnected and onFailure, and onDone follows.
 */
package com.syrira.apps.data.remote.controller;

import com.syrira.apps.Syrira;
import com.syrira.apps.data.models.response.GetOrderHistoryDetailResponseV3;
import com.syrira.apps.data.models.response.GetOrderHistoryRequestV3;
import com.syrira.apps.data.models.response.GetOrderHistoryResponseV3;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderHistoryController extends BaseController {

    public interface OrderCallback extends BaseCallback {
        void onResponseSuccessful(GetOrderHistoryResponseV3 orderHistory);
    }

    /**
     * Passes the email, page, status, start date, end date and order number as separate arguments
     * in that order. The service method defines how each one is sent.
     */
    public void getOrderHistory(GetOrderHistoryRequestV3 requestV3, final OrderCallback callback) {
        Call<GetOrderHistoryResponseV3> CALL = Syrira.getInstance()
                .getRetrofitHelper().getOfflineService().getOrderHistoryV4(
                requestV3.getEmail(),
                requestV3.getPage(),
                requestV3.getStatus(),
                requestV3.getStartDate(),
                requestV3.getEndDate(),
                requestV3.getOrderNo()
        );

        CALL.enqueue(new Callback<GetOrderHistoryResponseV3>() {
            @Override
            public void onResponse(Call<GetOrderHistoryResponseV3> call,
                                   Response<GetOrderHistoryResponseV3> response) {
                // A null response returns early after onNullResponse and onDone, skipping header
                // processing and the connectivity check.
                if (response == null) {
                    callback.onNullResponse();
                    callback.onDone();
                    return;
                }

                // The headers are processed before any result callback, so whatever
                // processEmergencyHeaders does has happened by the time the caller reacts.
                processEmergencyHeaders(response.headers());

                if (response.body() != null) {
                    if (response.isSuccessful()) {
                        callback.onResponseSuccessful(response.body());
                    } else {
                        try {
                            callback.onResponseNotSuccessful(response.body().toString());
                        } catch (NullPointerException  e) {
                            callback.onNullResponse();
                        }
                    }
                } else if (response.errorBody() != null) {
                    // A non-2xx reply delivers the raw error-body text as the message.
                    try {
                        String jsonString = new String(response.errorBody().bytes());
                        callback.onResponseNotSuccessful(jsonString);

                    } catch (Exception e) {
                        // If the error body cannot be read, the trimmed response.message() is used as the
                        // message instead of reporting onNullResponse.
                        callback.onResponseNotSuccessful(response.message().trim());
                    }
                }
                // If neither a body nor an error body is present, no result callback fires and the
                // caller sees only onDone. Because onDone comes before the connectivity check, a
                // caller may still receive onNetNotConnected after it.
                callback.onDone();

                if (!isConnected()) {
                    callback.onNetNotConnected();
                }
            }

            @Override
            public void onFailure(Call<GetOrderHistoryResponseV3> call, Throwable t) {
                // With no connection, onNetNotConnected replaces onFailure rather than
                // accompanying it.
                if (!isConnected()) {
                    callback.onNetNotConnected();
                } else {
                    // only when the request, not the response will invoke onFailure
                    callback.onFailure(t);
                }

                callback.onDone();
            }
        });

    }

    public interface OrderDetailCallback extends BaseCallback {
        void onResponseSuccessful(GetOrderHistoryDetailResponseV3 orderDetail);
    }

    /**
     * Uses only the email, order number and status from the request, passed in that order.
     */
    public void getOrderHistoryDetail(GetOrderHistoryRequestV3 requestV3, final OrderDetailCallback callback) {
        Call<GetOrderHistoryDetailResponseV3> CALL = Syrira.getInstance()
                .getRetrofitHelper().getOfflineService().getOrderHistoryDetailV4(
                requestV3.getEmail(),
                requestV3.getOrderNo(),
                requestV3.getStatus()
        );

        CALL.enqueue(new Callback<GetOrderHistoryDetailResponseV3>() {
            @Override
            public void onResponse(Call<GetOrderHistoryDetailResponseV3> call,
                                   Response<GetOrderHistoryDetailResponseV3> response) {

                if (response == null) {
                    callback.onNullResponse();
                    callback.onDone();
                    return;
                }

                processEmergencyHeaders(response.headers());

                if (response.body() != null) {
                    if (response.isSuccessful()) {
                        callback.onResponseSuccessful(response.body());
                    } else {
                        try {
                            callback.onResponseNotSuccessful(response.body().toString());
                        } catch (NullPointerException e) {
                            callback.onNullResponse();
                        }
                    }
                } else if (response.errorBody() != null) {
                    try {
                        String jsonString = new String(response.errorBody().bytes());
                        callback.onResponseNotSuccessful(jsonString);

                    } catch (IOException | NullPointerException e) {
                        // Unlike the list call, a failed read here reports onNullResponse rather
                        // than falling back to response.message().
                        callback.onNullResponse();
                    }
                }
                callback.onDone();

                // Same ordering as the list call: this connectivity check runs after onDone.
                if (!isConnected()) {
                    callback.onNetNotConnected();
                }
            }

            @Override
            public void onFailure(Call<GetOrderHistoryDetailResponseV3> call, Throwable t) {
                if (!isConnected()) {
                    callback.onNetNotConnected();
                } else {
                    callback.onFailure(t);
                }
                callback.onDone();
            }
        });
    }
}
