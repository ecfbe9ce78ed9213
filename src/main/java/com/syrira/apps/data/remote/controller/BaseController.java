/*
 * Gives subclasses the app's Retrofit services through the Syrira singleton, a network check, a
 * shared mapping from failure to callback events, and a scan of response headers for a non-empty
 * "Emergency" value, which CheckoutNavigator then shows. Also declares the callback interfaces
 * that controllers report to.
 */
package com.syrira.apps.data.remote.controller;

import android.content.Context;

import com.syrira.apps.Syrira;
import com.syrira.apps.data.remote.RestService;

import unnamed.AppUtils;
import unnamed.CheckoutNavigator;
import okhttp3.Headers;

public abstract class BaseController {
    /**
     * The service comes from the singleton on each call and is never stored in the controller.
     */
    public RestService service() {
        return Syrira.getInstance().getRetrofitHelper().getService();
    }

    public RestService offlineService() {
        return Syrira.getInstance().getRetrofitHelper().getOfflineService();
    }

    public boolean isConnected() {
        return AppUtils.isNetworkAvailable(Syrira.getInstance());
    }

    /**
     * No network takes precedence over the throwable, and a null throwable becomes onNullResponse.
     * Connectivity is checked when the failure arrives, and onDone always comes last.
     */
    public void proceedFailure(BaseCallback callback, Throwable t) {
        if (!isConnected()) {
            callback.onNetNotConnected();
        } else if (t != null) {
            callback.onFailure(t);
        } else {
            callback.onNullResponse();
        }
        callback.onDone();
    }

    public void processEmergencyHeaders(Context context, Headers headers) {
        if (headers != null) {
            if (headers.get("Emergency") != null) {
                // A present but empty Emergency header is ignored.
                if (headers.get("Emergency").length() > 0) {
                    CheckoutNavigator.showEmergency(context, headers.get("Emergency"));
                }
            }
        }
    }

    /**
     * Uses the application instance as the Context, for callers that have no Context of their own.
     */
    public void processEmergencyHeaders(Headers headers) {
        if (headers != null) {
            if (headers.get("Emergency") != null) {
                if (headers.get("Emergency").length() > 0) {
                    CheckoutNavigator.showEmergency(Syrira.getInstance(), headers.get("Emergency"));
                }
            }
        }
    }

    public interface BaseCallback {
        public void onResponseNotSuccessful(String errorBody);

        public void onDone();

        public void onFailure(Throwable t);

        public void onNullResponse();

        public void onNetNotConnected();
    }


    public interface BaseCallbackSolr {
        public void onFailure(Throwable t);

        public void onResponse(Object object);

        public void onNetNotConnected();

        public void onTokenExpired(Object cart);
    }
}
