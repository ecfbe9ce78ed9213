/*
 * Fetches the current Android build number and version name from the server and reports them
 * through a GetVersionInterface. When offline it calls onNetNotConnected and onDone without making
 * a request. Otherwise it enqueues the request and calls one outcome method followed by onDone.
 */
package com.syrira.apps.data.remote.controller;

import com.syrira.apps.Syrira;
import com.syrira.apps.data.models.response.GetVersionResponse;

import unnamed.ApiCallback;
import unnamed.ApiResponse;
import retrofit2.Call;

public class VersionController extends BaseController {

    public void getVersion(final GetVersionInterface callback) {
        if (!isConnected()) {
            callback.onNetNotConnected();
            callback.onDone();
            return;
        }

        // The version check uses the service from getOfflineService(), like the static page
        // loader.
        Syrira.getInstance().getRetrofitHelper().getOfflineService().getVersion().enqueue(new ApiCallback<GetVersionResponse>() {
            @Override
            public void onFailure(Call<GetVersionResponse> call, Throwable t) {
                callback.onFailure(t);
                callback.onDone();
            }

            @Override
            public void onResponse(Call<GetVersionResponse> call, ApiResponse<GetVersionResponse> response) {
                if (response == null) {
                    callback.onNullResponse();
                    callback.onDone();
                } else {
                    // Headers are processed for every non-null response before its body is read.
                    processEmergencyHeaders(response.raw.headers);

                    if (response.body != null) {
                        if (response.isSuccessful()) {
                            // Build number comes first, then version name, matching
                            // onResponseSuccessful's parameter order. A successful body must
                            // contain a non-null getAndroid() section.
                            callback.onResponseSuccessful(response.body.getAndroid().getBuildNumber(), response.body.getAndroid().getVersion());
                        } else {
                            callback.onResponseNotSuccessful(response.errorBody.toString());
                        }
                    } else {
                        if (response.errorBody != null) {
                            try {
                                // The error body's bytes are decoded as a String; if reading
                                // fails, onNullResponse is reported instead.
                                callback.onResponseNotSuccessful(new String(response.errorBody.bytes()));
                            } catch (Exception e) {
                                callback.onNullResponse();
                            }
                        } else {
                            callback.onNullResponse();
                        }
                    }
                    callback.onDone();
                }
            }
        });
    }

    /**
     * Adds the success method to BaseCallback, which supplies onDone and the other outcome methods
     * called above.
     */
    public interface GetVersionInterface extends BaseCallback {
        void onResponseSuccessful(int versionNumber, String versionName);
    }
}
