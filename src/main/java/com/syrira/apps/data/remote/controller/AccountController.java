/*
 * Wraps the account-related remote calls: fetching and updating a profile, and linking, unlinking
 * or refreshing a Ponta ID. Each method builds or passes a request, enqueues it on a service from
 * BaseController, and turns the asynchronous reply into calls on an AccountCallback or
 * PontaCallback. The two profile calls run processEmergencyHeaders on the raw headers before
 * dispatching a result, and every path in them ends with onDone. The Ponta calls skip the header
 * step, guard against a null callback and never send onDone. getProfile goes through
 * offlineService() with no connectivity pre-check, while updateProfile checks isConnected() before
 * sending anything.
 */
package com.syrira.apps.data.remote.controller;

import android.util.Base64;

import com.syrira.apps.data.models.request.PontaRequest;
import com.syrira.apps.data.models.response.AccountReturnBody;
import com.syrira.apps.data.models.response.GetProfile;
import com.syrira.apps.data.models.response.GetProfileResponse;
import com.syrira.apps.data.models.response.PontaResponse;
import com.syrira.apps.data.models.response.ReturnBody;
import com.syrira.apps.data.remote.response.Profile;
import com.google.gson.JsonParseException;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import unnamed.ResponseCallback;
import unnamed.ApiResponse;

public class AccountController extends BaseController {
    public AccountController() {
    }

    /**
     * Sends the request through offlineService() even when disconnected, so a reply can still
     * arrive while offline; in that case onNetNotConnected follows the result callback, just
     * before onDone.
     */
    public void getProfile(String id, final AccountCallback callback) {
        offlineService().getProfile(id).enqueue(new ResponseCallback<GetProfile>() {
            @Override
            public void onResponse(Call<GetProfile> call, ApiResponse<GetProfile> response) {
                try {
                    // Any NullPointerException raised here, for example when response or
                    // response.raw is null, is treated as a missing reply: onNullResponse and
                    // onDone are sent and the rest of the handler is skipped.
                    processEmergencyHeaders(response.raw.headers);
                } catch (NullPointerException e) { // Response object is null
                    callback.onNullResponse();
                    callback.onDone();
                    return;
                }
                if (response.body != null) { // Response body could be null when error
                    // A body with a non-2xx status is not delivered; the error bytes are forwarded
                    // as text instead.
                    if (response.isSuccessful()) {
                        callback.onResponseSuccessful(response.body);
                    } else {
                        try {
                            // The error bytes are decoded with the platform default charset; a
                            // null errorBody raises a NullPointerException, which the catch below
                            // turns into onNullResponse.
                            String errorResponse = new String(response.errorBody.bytes());
                            callback.onResponseNotSuccessful(errorResponse);
                        } catch (JsonParseException | IOException |
                                NullPointerException jsonParseException) {
                            callback.onNullResponse();
                        }
                    }
                } else {
                    // No body at all: the error text is forwarded when present, otherwise the
                    // reply counts as empty.
                    if (response.errorBody != null) {
                        try {
                            String errorResponse = new String(response.errorBody.bytes());
                            callback.onResponseNotSuccessful(errorResponse);
                        } catch (JsonParseException | IOException | NullPointerException jsonParseException) {
                            callback.onNullResponse();
                        }
                    } else {
                        callback.onNullResponse();
                    }
                }
                // Checked only after a result has been dispatched, so one request can produce both
                // a result callback and onNetNotConnected.
                if (!isConnected()) {
                    callback.onNetNotConnected();
                }
                callback.onDone();
            }

            @Override
            public void onFailure(Call<GetProfile> call, Throwable throwable) {
                // While offline, a transport failure is reported only as onNetNotConnected and the
                // Throwable is dropped; onFailure sees it only when connected.
                if (!isConnected()) {
                    callback.onNetNotConnected();
                } else {
                    callback.onFailure(throwable);
                }
                callback.onDone();
            }
        });
    }

    /*
    Start Ponta ID
     */

    public void pontaConnect(String pontaId, String password, final PontaCallback callback){
        // The password is Base64-encoded with NO_WRAP, so the output has no line breaks, from its
        // bytes in the platform default charset; for example "abc" becomes "YWJj". A null password
        // throws here, before any request is sent.
        PontaRequest pontaRequest = new PontaRequest();
        pontaRequest.setPontaId(pontaId);
        pontaRequest.setPassword(Base64.encodeToString(password.getBytes(), Base64.NO_WRAP));
        service().pontaConnect(pontaRequest).enqueue(new ResponseCallback<PontaResponse>() {
            @Override
            public void onResponse(Call<PontaResponse> call, ApiResponse<PontaResponse> response) {
                // With a null callback the reply is dropped without notice; no Ponta handler calls
                // onDone.
                if(callback != null) {
                    // Any non-null body counts as success, whatever the HTTP status code.
                    if (response.body != null) {
                        callback.onResponseSuccessful(response.body);
                    } else {
                        try {
                            // The error body must be a JSON object with a string "message" field;
                            // {"message":"Invalid ID"} yields "Invalid ID". A missing body,
                            // non-JSON text or a missing key all fall back to the fixed text
                            // "Error Login".
                            JSONObject resObj = new JSONObject(response.errorBody.string());
                            callback.onResponseFailure(resObj.getString("message"));
                        } catch (JSONException | IOException | NullPointerException jsonExc) {
                            callback.onResponseFailure("Error Login");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<PontaResponse> call, Throwable t) {
                if(callback != null) {
                    // getMessage() can return null, and that null is passed on as the message.
                    callback.onResponseFailure(t.getMessage());
                }
            }
        });
    }

    /**
     * Sends only the Ponta ID; a successful reply carries no data to the caller, just
     * onResponseDisconnect.
     */
    public void pontaDisconnect(String pontaId, final PontaCallback callback){
        PontaRequest pontaRequest = new PontaRequest();
        pontaRequest.setPontaId(pontaId);
        service().pontaDisconnect(pontaRequest).enqueue(new ResponseCallback<ReturnBody>() {
            @Override
            public void onResponse(Call<ReturnBody> call, ApiResponse<ReturnBody> response) {
                if(callback != null) {
                    if (response.body != null) {
                        callback.onResponseDisconnect();
                    } else {
                        try {
                            // Same "message" extraction as pontaConnect, with "Error Disconnect"
                            // as the fallback text.
                            JSONObject resObj = new JSONObject(response.errorBody.string());
                            callback.onResponseFailure(resObj.getString("message"));
                        } catch (JSONException | IOException | NullPointerException jsonExc) {
                            callback.onResponseFailure("Error Disconnect");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ReturnBody> call, Throwable t) {
                if(callback != null) {
                    callback.onResponseFailure(t.getMessage());
                }
            }
        });
    }

    /**
     * Follows the same flow as pontaConnect but without a password; success hands back the
     * PontaResponse body.
     */
    public void pontaRefresh(String pontaId, final PontaCallback callback){
        PontaRequest pontaRequest = new PontaRequest();
        pontaRequest.setPontaId(pontaId);
        service().pontaRefresh(pontaRequest).enqueue(new ResponseCallback<PontaResponse>() {
            @Override
            public void onResponse(Call<PontaResponse> call, ApiResponse<PontaResponse> response) {
                if(callback != null) {
                    if (response.body != null) {
                        callback.onResponseSuccessful(response.body);
                    } else {
                        try {
                            JSONObject resObj = new JSONObject(response.errorBody.string());
                            callback.onResponseFailure(resObj.getString("message"));
                        } catch (JSONException | IOException | NullPointerException jsonExc) {
                            // Fallback text when the error body is absent, not JSON, or has no
                            // "message" key.
                            callback.onResponseFailure("Error Refresh");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<PontaResponse> call, Throwable t) {
                if(callback != null) {
                    callback.onResponseFailure(t.getMessage());
                }
            }
        });
    }

    /**
     * Unlike getProfile, this checks connectivity before sending and uses service(); when offline
     * it sends onNetNotConnected and onDone at once and makes no request.
     */
    public void updateProfile(GetProfileResponse profile, final AccountCallback callback) {
        if (isConnected()) {
            service().updateProfile(profile).enqueue(new ResponseCallback<AccountReturnBody>() {
                @Override
                public void onResponse(Call<AccountReturnBody> call, ApiResponse<AccountReturnBody> response) {
                    try {
                        processEmergencyHeaders(response.raw.headers);
                    } catch (NullPointerException e) { // Response object is null
                        callback.onNullResponse();
                        callback.onDone();
                        return;
                    }
                    if (response.body != null) { // Response body could be null when error
                        if (response.isSuccessful()) {
                            // A 2xx body without a code is treated as a failure. The error body is
                            // read instead, and if it is null the caught NullPointerException
                            // turns this into onNullResponse.
                            if (response.body.getCode() != null) {
                                callback.onResponseSuccessful(response.body);
                            } else {
                                try {
                                    String errorResponse = new String(response.errorBody.bytes());
                                    callback.onResponseNotSuccessful(errorResponse);
                                } catch (JsonParseException | IOException |
                                        NullPointerException jsonParseException) {
                                    callback.onNullResponse();
                                }
                            }
                        } else {
                            try {
                                String errorResponse = new String(response.errorBody.bytes());
                                callback.onResponseNotSuccessful(errorResponse);
                            } catch (JsonParseException | IOException |
                                    NullPointerException jsonParseException) {
                                callback.onNullResponse();
                            }
                        }
                    } else {
                        if (response.errorBody != null) {
                            try {
                                String errorResponse = new String(response.errorBody.bytes());
                                callback.onResponseNotSuccessful(errorResponse);
                            } catch (JsonParseException | IOException | NullPointerException jsonParseException) {
                                callback.onNullResponse();
                            }
                        } else {
                            callback.onNullResponse();
                        }
                    }
                    callback.onDone();
                }

                @Override
                public void onFailure(Call<AccountReturnBody> call, Throwable throwable) {
                    // Every transport failure goes to onFailure; connectivity is not re-checked
                    // here, unlike getProfile.
                    callback.onFailure(throwable);
                    callback.onDone();
                }
            });
        } else {
            callback.onNetNotConnected();
            callback.onDone();
        }
    }

    /**
     * onResponseSuccessful is overloaded by result type: getProfile delivers a GetProfile and
     * updateProfile an AccountReturnBody. onNullResponse, onDone, onFailure and the other
     * callbacks used above are inherited from BaseCallback.
     */
    public interface AccountCallback extends BaseCallback {
        void onResponseSuccessful(GetProfile response);
        void onResponseSuccessful(AccountReturnBody response);
    }

    /**
     * Every Ponta failure, whether an HTTP error or a transport failure, reaches the caller as a
     * plain string through onResponseFailure.
     */
    public interface PontaCallback extends BaseCallback {
        void onResponseSuccessful(PontaResponse response);
        void onResponseFailure(String message);
        void onResponseDisconnect();
    }
}
