/*
 * Fetches e-service data through the Syrira singleton's Retrofit service: a service list, a
 * service detail for a user id, and a record for a BodyGetDetailPelanggan body. Results go to a
 * generic ApiCallback. Nothing is checked before sending. Each reply handler first reads
 * Syrira.isConnected and, when it is false, sends onNetNotConnected and onDone and ignores the
 * reply. Otherwise the response is null-checked, processEmergencyHeaders receives the Context and
 * raw headers, and the body, the error text or the raw status message is forwarded before onDone.
 * The three methods differ only in request and result types and in how the last one reads the
 * error body.
 */
package com.syrira.apps.data.remote.controller;

import android.content.Context;

import com.syrira.apps.Syrira;
import com.syrira.apps.data.models.eservice.SyriraService;
import com.syrira.apps.data.models.eservice.SyriraServiceDetail;
import com.syrira.apps.data.models.eservice.ResponseGetDetailPelanggan;
import com.syrira.apps.data.models.v3.BodyGetDetailPelanggan;

import unnamed.ApiCallback;
import retrofit2.Call;
import unnamed.ResponseCallback;
import unnamed.ApiResponse;

public class SyriraServiceController extends BaseController {
    /**
     * In this handler the Context is used only to pass to processEmergencyHeaders.
     */
    public void getSyriraService(final Context context, final ApiCallback<SyriraService> callback) {
        Syrira.getInstance().getRetrofitHelper().getService().getSyriraService().enqueue(new ResponseCallback<SyriraService>() {
            @Override
            public void onResponse(Call<SyriraService> call, ApiResponse<SyriraService> response) {
                // Connectivity is checked before the response is looked at, so a reply received
                // while the flag reads offline is discarded.
                if (!Syrira.getInstance().isConnected) { //no connection
                    callback.onNetNotConnected();
                    callback.onDone();
                    return;
                }

                if (response == null) {
                    callback.onNullResponse();
                    callback.onDone();
                    return;
                }

                processEmergencyHeaders(context, response.raw.headers);
                if (response.body != null) {
                    if (response.isSuccessful()) {
                        callback.onSuccess(response.body);
                    } else {
                        // A body with a non-2xx status is reported through its toString(), not
                        // through the error body.
                        callback.onResponseNotSuccessful(response.body.toString());
                    }
                } else {
                    // When body and errorBody are both null, no result callback fires and the
                    // caller receives only onDone.
                    if (response.errorBody != null) {
                        try {
                            String errorResponse = new String(response.errorBody.bytes());
                            callback.onResponseNotSuccessful(errorResponse);
                        } catch (Exception e) {
                            // If the error bytes cannot be read, the trimmed HTTP status message
                            // of the raw response is sent instead; for example " Not Found "
                            // becomes "Not Found".
                            callback.onResponseNotSuccessful(response.raw.message.trim());
                        }
                    }
                }

                callback.onDone();
            }

            @Override
            public void onFailure(Call<SyriraService> call, Throwable t) {
                if (!Syrira.getInstance().isConnected) {
                    callback.onNetNotConnected();
                } else {
                    callback.onFailure(t);
                }
                callback.onDone();
            }
        });
    }

    /**
     * The user id goes out as an int; the response handling is the same as getSyriraService.
     */
    public void getSyriraServiceDetail(final Context context, int userId, final ApiCallback<SyriraServiceDetail> callback) {
        // The int user id is passed to the service unchanged; zero or negative values are not
        // rejected here.
        Syrira.getInstance().getRetrofitHelper().getService().getSyriraServiceDetail(userId).enqueue(new ResponseCallback<SyriraServiceDetail>() {
            @Override
            public void onResponse(Call<SyriraServiceDetail> call, ApiResponse<SyriraServiceDetail> response) {
                if (!Syrira.getInstance().isConnected) { //no connection
                    callback.onNetNotConnected();
                    callback.onDone();
                    return;
                }

                if (response == null) {
                    callback.onNullResponse();
                    callback.onDone();
                    return;
                }

                // Headers are processed only after both the connectivity and null checks have
                // passed.
                processEmergencyHeaders(context, response.raw.headers);

                if (response.body != null) {
                    if (response.isSuccessful()) {
                        callback.onSuccess(response.body);
                    } else {
                        callback.onResponseNotSuccessful(response.body.toString());
                    }
                } else {
                    if (response.errorBody != null) {
                        try {
                            String errorResponse = new String(response.errorBody.bytes());
                            callback.onResponseNotSuccessful(errorResponse);
                        } catch (Exception e) {
                            callback.onResponseNotSuccessful(response.raw.message.trim());
                        }
                    }
                }

                callback.onDone();
            }

            @Override
            public void onFailure(Call<SyriraServiceDetail> call, Throwable t) {
                if (!Syrira.getInstance().isConnected) {
                    callback.onNetNotConnected();
                } else {
                    callback.onFailure(t);
                }
                callback.onDone();
            }
        });
    }

    public void getDetailPelanggan(final Context context, BodyGetDetailPelanggan body, final ApiCallback<ResponseGetDetailPelanggan> callback) {
        // The request body is handed to the service as given, with no checks on it here.
        Syrira.getInstance().getRetrofitHelper().getService().getDetailPelanggan(body).enqueue(new ResponseCallback<ResponseGetDetailPelanggan>() {
            @Override
            public void onResponse(Call<ResponseGetDetailPelanggan> call, ApiResponse<ResponseGetDetailPelanggan> response) {
                if (!Syrira.getInstance().isConnected) { //no connection
                    callback.onNetNotConnected();
                    callback.onDone();
                    return;
                }

                if (response == null) {
                    callback.onNullResponse();
                    callback.onDone();
                    return;
                }

                processEmergencyHeaders(context, response.raw.headers);

                if (response.body != null) {
                    if (response.isSuccessful()) {
                        callback.onSuccess(response.body);
                    } else {
                        callback.onResponseNotSuccessful(response.body.toString());
                    }
                } else {
                    if (response.errorBody != null) {
                        try {
                            // Reads the error text with string() rather than decoding bytes() as
                            // the other two methods do; any failure falls back to the trimmed raw
                            // status message.
                            String errorResponse = response.errorBody.string();
                            callback.onResponseNotSuccessful(errorResponse);
                        } catch (Exception e) {
                            callback.onResponseNotSuccessful(response.raw.message.trim());
                        }
                    }
                }

                callback.onDone();
            }

            @Override
            public void onFailure(Call<ResponseGetDetailPelanggan> call, Throwable t) {
                // Offline failures surface only as onNetNotConnected; otherwise the Throwable goes
                // to onFailure, and onDone follows in both cases.
                if (!Syrira.getInstance().isConnected) {
                    callback.onNetNotConnected();
                } else {
                    callback.onFailure(t);
                }
                callback.onDone();
            }
        });
    }
}
