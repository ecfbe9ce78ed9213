package com.syrira.apps.data.remote.controller;

import com.syrira.apps.Syrira;
import com.syrira.apps.data.models.response.GetOrderHistoryDetailResponseV3;
import com.syrira.apps.data.models.response.GetOrderHistoryRequestV3;
import com.syrira.apps.data.models.response.GetOrderHistoryResponseV3;

import java.io.IOException;

import unnamed.mg3;
import unnamed.og3;
import unnamed.oh3;

public class OrderHistoryController extends BaseController {

    public interface OrderCallback extends BaseCallback {
        void onResponseSuccessful(GetOrderHistoryResponseV3 orderHistory);
    }

    /**
     * The request goes through the offline service, and its fields are passed one by one in this
     * order: email, page, status, start date, end date, order number.
     */
    public void getOrderHistory(GetOrderHistoryRequestV3 requestV3, final OrderCallback callback) {
        mg3<GetOrderHistoryResponseV3> CALL = Syrira.getInstance()
                .getRetrofitHelper().getOfflineService().getOrderHistoryV4(
                requestV3.getEmail(),
                requestV3.getPage(),
                requestV3.getStatus(),
                requestV3.getStartDate(),
                requestV3.getEndDate(),
                requestV3.getOrderNo()
        );

        CALL.C(new og3<GetOrderHistoryResponseV3>() {
            @Override
            public void onResponse(mg3<GetOrderHistoryResponseV3> call,
                                   oh3<GetOrderHistoryResponseV3> response) {
                if (response == null) {
                    callback.onNullResponse();
                    callback.onDone();
                    return;
                }

                // The emergency headers are processed before any result callback runs.
                processEmergencyHeaders(response.a.g);

                if (response.b != null) {
                    if (response.a()) {
                        callback.onResponseSuccessful(response.b);
                    } else {
                        // Reached when a body is present but the call was not successful; the
                        // body's toString is sent as the error text.
                        try {
                            callback.onResponseNotSuccessful(response.b.toString());
                        } catch (NullPointerException  e) {
                            callback.onNullResponse();
                        }
                    }
                } else if (response.c != null) {
                    try {
                        String jsonString = new String(response.c.bytes());
                        callback.onResponseNotSuccessful(jsonString);

                    } catch (Exception e) {
                        // If the error body cannot be read, the trimmed field a.d is used as the
                        // message instead of reporting onNullResponse.
                        callback.onResponseNotSuccessful(response.a.d.trim());
                    }
                }
                // onDone comes before the connectivity check here, so onNetNotConnected can reach
                // the caller after onDone.
                callback.onDone();

                if (!isConnected()) {
                    callback.onNetNotConnected();
                }
            }

            @Override
            public void onFailure(mg3<GetOrderHistoryResponseV3> call, Throwable t) {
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
     * Only email, order number and status from the request are sent.
     */
    public void getOrderHistoryDetail(GetOrderHistoryRequestV3 requestV3, final OrderDetailCallback callback) {
        mg3<GetOrderHistoryDetailResponseV3> CALL = Syrira.getInstance()
                .getRetrofitHelper().getOfflineService().getOrderHistoryDetailV4(
                requestV3.getEmail(),
                requestV3.getOrderNo(),
                requestV3.getStatus()
        );

        CALL.C(new og3<GetOrderHistoryDetailResponseV3>() {
            @Override
            public void onResponse(mg3<GetOrderHistoryDetailResponseV3> call,
                                   oh3<GetOrderHistoryDetailResponseV3> response) {

                if (response == null) {
                    callback.onNullResponse();
                    callback.onDone();
                    return;
                }

                processEmergencyHeaders(response.a.g);

                if (response.b != null) {
                    if (response.a()) {
                        callback.onResponseSuccessful(response.b);
                    } else {
                        try {
                            callback.onResponseNotSuccessful(response.b.toString());
                        } catch (NullPointerException e) {
                            callback.onNullResponse();
                        }
                    }
                } else if (response.c != null) {
                    try {
                        String jsonString = new String(response.c.bytes());
                        callback.onResponseNotSuccessful(jsonString);

                    } catch (IOException | NullPointerException e) {
                        callback.onNullResponse();
                    }
                }
                // As in getOrderHistory, onNetNotConnected may follow onDone.
                callback.onDone();

                if (!isConnected()) {
                    callback.onNetNotConnected();
                }
            }

            @Override
            public void onFailure(mg3<GetOrderHistoryDetailResponseV3> call, Throwable t) {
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
