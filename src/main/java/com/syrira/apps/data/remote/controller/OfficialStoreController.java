package com.syrira.apps.data.remote.controller;

import com.syrira.apps.Syrira;
import com.syrira.apps.data.models.response.StaticLandingPageResponse;

import unnamed.mg3;
import unnamed.og3;
import unnamed.oh3;

public class OfficialStoreController extends BaseController {

    public static final String LOG_TAG = "OfficialStoreController";

    public OfficialStoreController() {

    }

    public interface LandingPageCallback extends BaseCallback {
        void onResponseSuccessful(StaticLandingPageResponse officialStores);
    }

    public void getOfficialStoreLandingPage(final LandingPageCallback callback) {

        // The response is checked for null first, before anything reads its header field a.
        mg3<StaticLandingPageResponse> CALL = Syrira.getInstance().getRetrofitHelper().getService()
                .getOfficialStoreLandingPage();
        CALL.C(new og3<StaticLandingPageResponse>() {
            @Override
            public void onResponse(mg3<StaticLandingPageResponse> call, oh3<StaticLandingPageResponse> response) {
                if (response == null) {
                    callback.onNullResponse();
                    callback.onDone();
                    return;
                }

                // Headers are handed to processEmergencyHeaders before any callback runs, on
                // success and error alike.
                processEmergencyHeaders(response.a.g);
                if (response.b != null) {
                    if (response.a()) {
                        callback.onResponseSuccessful(response.b);
                    } else {
                        // This passes the error body object's toString, not its text content, and
                        // it throws if c is null.
                        callback.onResponseNotSuccessful(response.c.toString());
                    }
                } else {
                    if (response.c != null) {
                        try {
                            String jsonString = new String(response.c.bytes());
                            callback.onResponseNotSuccessful(jsonString);

                        } catch (Exception e) {
                            // When reading the body fails, onDone is called here and again at the
                            // end of the method, so the caller gets onDone twice.
                            callback.onNullResponse();
                            callback.onDone();
                        }
                    } else {
                        callback.onNullResponse();
                    }
                }

                // The offline notice is sent after the result callback, so a successful response
                // can be followed by onNetNotConnected.
                if (!Syrira.getInstance().isConnected) {
                    callback.onNetNotConnected();
                }
                callback.onDone();
            }

            @Override
            public void onFailure(mg3<StaticLandingPageResponse> call, Throwable t) {
                // With no connection, the caller gets onNetNotConnected instead of the Throwable,
                // never both.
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
