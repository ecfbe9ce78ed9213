/*
 * Fetches the official-store landing page through the Syrira singleton's Retrofit service and
 * reports the outcome through LandingPageCallback. Response headers go to processEmergencyHeaders
 * before any result callback. The app-wide isConnected flag adds onNetNotConnected after a
 * response, or replaces onFailure on a transport error. onDone is the final call on both paths.
 */
package com.syrira.apps.data.remote.controller;

import com.syrira.apps.Syrira;
import com.syrira.apps.data.models.response.StaticLandingPageResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OfficialStoreController extends BaseController {

    public static final String LOG_TAG = "OfficialStoreController";

    public OfficialStoreController() {

    }

    public interface LandingPageCallback extends BaseCallback {
        void onResponseSuccessful(StaticLandingPageResponse officialStores);
    }

    public void getOfficialStoreLandingPage(final LandingPageCallback callback) {

        Call<StaticLandingPageResponse> CALL = Syrira.getInstance().getRetrofitHelper().getService()
                .getOfficialStoreLandingPage();
        CALL.enqueue(new Callback<StaticLandingPageResponse>() {
            @Override
            public void onResponse(Call<StaticLandingPageResponse> call, Response<StaticLandingPageResponse> response) {
                // Guards against a null response so headers are never read from it; the caller
                // still gets onNullResponse and then onDone.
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
                        // Passes the error body's toString() form, not its bytes.
                        callback.onResponseNotSuccessful(response.errorBody().toString());
                    }
                } else {
                    if (response.errorBody() != null) {
                        try {
                            String jsonString = new String(response.errorBody().bytes());
                            callback.onResponseNotSuccessful(jsonString);

                        } catch (Exception e) {
                            // When reading the body fails, the caller gets onNullResponse, then the
                            // single onDone at the end of the method.
                            callback.onNullResponse();
                        }
                    } else {
                        callback.onNullResponse();
                    }
                }

                // Checked after the result callback, so an offline flag adds onNetNotConnected
                // before onDone rather than replacing the result.
                if (!Syrira.getInstance().isConnected) {
                    callback.onNetNotConnected();
                }
                callback.onDone();
            }

            @Override
            public void onFailure(Call<StaticLandingPageResponse> call, Throwable t) {
                if (!Syrira.getInstance().isConnected) {
                    callback.onNetNotConnected();
                } else {
                    //only when the request, not the response will invoke onFailure
                    callback.onFailure(t);
                }
                callback.onDone();
            }
        });
    }

}
