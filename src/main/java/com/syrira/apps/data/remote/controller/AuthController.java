/*
 * Wraps the authentication endpoints (public token, login, logout, Firebase token refresh, forgot
 * password and registration) around the shared Retrofit service from BaseController. Each method
 * enqueues its request asynchronously and turns the outcome into callback events. A readable error
 * body becomes onResponseNotSuccessful, and any exception while reading it becomes onNullResponse.
 * Most ApiCallback paths check connectivity first and run processEmergencyHeaders before
 * inspecting the body. Every ApiCallback and register path ends with onDone. logoutUser and
 * refreshFirebaseToken skip the connectivity check and return the enqueued Call to the caller.
 */
package com.syrira.apps.data.remote.controller;

import com.syrira.apps.Syrira;
import com.syrira.apps.data.models.response.AuthReturnBody;
import com.syrira.apps.data.models.response.OauthAuthorizeResponse;
import com.syrira.apps.data.models.v2.AuthBodyForgotPassModel;
import com.syrira.apps.data.models.v2.AuthBodyLoginModel;
import com.syrira.apps.data.remote.response.AuthBodyPublicAuthorize;
import com.syrira.apps.data.models.v4.Register;

import java.io.IOException;

import unnamed.ApiCallback;
import unnamed.ApiResponse;
import retrofit2.Call;
import unnamed.Callback;

public class AuthController extends BaseController {
    /**
     * Status that registerUser requires from the response body's getStatus() before it reports
     * success; a body whose status is 200, for example, takes the failure path.
     */
    public static final int REGISTER_SUCCESS = 201;

    /** The public token for this device: the device id (AppUtils.getPublicTokenParam) is sent. */
    public void getPublicToken(final android.content.Context context, final ApiCallback<OauthAuthorizeResponse> callback) {
        // Delegates to the String overload, so the connectivity check, emergency-header handling
        // and onDone ordering all come from there.
        getPublicToken(unnamed.AppUtils.getPublicTokenParam(context), callback);
    }

    /** The public token for this device, answered to a ResultCallback (PublicTokenCallback after a logout). */
    public void getPublicToken(final android.content.Context context, final unnamed.ResultCallback<ApiResponse<OauthAuthorizeResponse>> callback) {
        // Delegates to the String and ResultCallback overload, which makes no connectivity check
        // and does not look at emergency headers.
        getPublicToken(unnamed.AppUtils.getPublicTokenParam(context), callback);
    }

    /** The public token answered to a ResultCallback (PublicTokenCallback): the answer, then the end; or the failure. */
    public void getPublicToken(final String publicToken, final unnamed.ResultCallback<ApiResponse<OauthAuthorizeResponse>> callback) {
        // Any HTTP answer is wrapped in ApiResponse and passed on without checking its status or
        // token, so the receiver must decide whether it succeeded.
        service().getPublicToken(new AuthBodyPublicAuthorize(publicToken)).enqueue(new retrofit2.Callback<OauthAuthorizeResponse>() {
            @Override
            public void onResponse(Call<OauthAuthorizeResponse> call, retrofit2.Response<OauthAuthorizeResponse> response) {
                callback.onNext(new ApiResponse<>(response));
                callback.onComplete();
            }

            @Override
            public void onFailure(Call<OauthAuthorizeResponse> call, Throwable t) {
                // A transport failure yields onError alone, with no onComplete after it.
                callback.onError(t);
            }
        });
    }

    /**
     * Checks connectivity first, then sorts the response by body presence, HTTP status and token,
     * and finishes every path with onDone.
     */
    public void getPublicToken(final String publicToken, final ApiCallback<OauthAuthorizeResponse> callback) {
        if(isConnected()) {
            // This Callback's onResponse receives the ApiResponse wrapper, whose body, errorBody
            // and raw fields are read below.
            service().getPublicToken(new AuthBodyPublicAuthorize(publicToken)).enqueue(new Callback<OauthAuthorizeResponse>() {
                @Override
                public void onFailure(Call<OauthAuthorizeResponse> call, Throwable t) {
                    callback.onFailure(t);
                    callback.onDone();
                }

                @Override
                public void onResponse(Call<OauthAuthorizeResponse> call, ApiResponse<OauthAuthorizeResponse> response) {
                    // A null wrapper is reported before the header step, because that step
                    // dereferences response.raw.
                    if (response == null) {
                        callback.onNullResponse();
                        callback.onDone();
                        return;
                    }
                    // Emergency headers are checked on every non-null response, whether or not it
                    // succeeded.
                    processEmergencyHeaders(response.raw.headers);
                    // With no body, only a present error body produces an event; if both body and
                    // error body are null, the caller receives nothing but onDone.
                    if (response.body == null) {
                        try {
                            if (response.errorBody != null) {
                                String errorString = new String(response.errorBody.bytes());
                                callback.onResponseNotSuccessful(errorString);
                            }
                        } catch (Exception e) {
                            // Reading the error body can throw IOException; that case is reported
                            // as a null response.
                            callback.onNullResponse();
                        }
                    } else if (response.isSuccessful()) {
                        // A 2xx body without a token still counts as a failure. If its errorBody
                        // is null, the read below throws NullPointerException, which the catch
                        // reports as onNullResponse.
                        if (response.body.getToken() != null) {
                            callback.onSuccess(response.body);
                        } else {
                            try {
                                String errorString = new String(response.errorBody.bytes());
                                callback.onResponseNotSuccessful(errorString);
                            } catch (Exception e) {
                                callback.onNullResponse();
                            }
                        }
                    } else {
                        try {
                            String errorString = new String(response.errorBody.bytes());
                            callback.onResponseNotSuccessful(errorString);
                        } catch (Exception e) {
                            callback.onNullResponse();
                        }
                    }
                    callback.onDone();
                }
            });
        } else {
            // No request is made offline, but the caller still receives onDone after
            // onNetNotConnected.
            callback.onNetNotConnected();
            callback.onDone();
        }
    }


    public interface GetOauthAuthorizeCallback {
        void onResponseSuccessful(OauthAuthorizeResponse body);

        void onDone();

        void onResponseNotSuccessful(String errorBody);

        void onFailure(Throwable t);

        void onNullResponse();

        void onNetNotConnected();
    }

    /**
     * onSuccess needs three things: the body has no error field, the status is 2xx and a token is
     * present. This method neither checks the wrapper for null nor processes emergency headers.
     */
    public void loginUser(AuthBodyLoginModel model, final ApiCallback<OauthAuthorizeResponse> callback) {
        if (isConnected()) {
            service().loginUser(model).enqueue(new Callback<OauthAuthorizeResponse>() {
                @Override
                public void onFailure(Call<OauthAuthorizeResponse> call, Throwable t) {
                    callback.onFailure(t);
                    callback.onDone();
                }

                @Override
                public void onResponse(Call<OauthAuthorizeResponse> call, ApiResponse<OauthAuthorizeResponse> response) {
                    if (response.body != null) {
                        // An error field in the body overrides the HTTP status, so even a 2xx
                        // answer carrying getError() is reported through the error-body text, or
                        // through onNullResponse when that cannot be read.
                        if (response.body.getError() != null) {
                            try {
                                String errorString = new String(response.errorBody.bytes());
                                callback.onResponseNotSuccessful(errorString);
                            } catch (Exception e) {
                                callback.onNullResponse();
                            }
                        } else if (response.isSuccessful()) {
                            if (response.body.getToken() != null) {
                                callback.onSuccess(response.body);
                            } else {
                                try {
                                    String errorString = new String(response.errorBody.bytes());
                                    callback.onResponseNotSuccessful(errorString);
                                } catch (Exception e) {
                                    callback.onNullResponse();
                                }
                            }
                        } else {
                            try {
                                String errorString = new String(response.errorBody.bytes());
                                callback.onResponseNotSuccessful(errorString);
                            } catch (Exception e) {
                                callback.onNullResponse();
                            }
                        }
                    } else {
                        // Here every branch raises an outcome event before onDone, unlike
                        // getPublicToken, where a response with neither body nor error body raises
                        // only onDone.
                        if (response.errorBody != null) {
                            try {
                                String errorString = new String(response.errorBody.bytes());
                                callback.onResponseNotSuccessful(errorString);
                            } catch (Exception e) {
                                callback.onNullResponse();
                            }
                        } else {
                            callback.onNullResponse();
                        }
                    }
                    callback.onDone();
                }
            });
        } else {
            callback.onNetNotConnected();
            callback.onDone();
        }
    }

    /**
     * Enqueues at once without a connectivity check and returns the Call, so the caller keeps a
     * handle on the in-flight request.
     */
    public Call<AuthReturnBody> logoutUser(AuthBodyLoginModel model, final ApiCallback<AuthReturnBody> callback) {
        Call<AuthReturnBody> data = service().logoutUser(model);
        data.enqueue(new Callback<AuthReturnBody>() {
            @Override
            public void onFailure(Call<AuthReturnBody> call, Throwable t) {
                callback.onFailure(t);
                callback.onDone();
            }

            @Override
            public void onResponse(Call<AuthReturnBody> call, ApiResponse<AuthReturnBody> response) {
                processEmergencyHeaders(response.raw.headers);
                // Success needs only a body and a 2xx status; no token or code is inspected.
                if (response.body != null) {
                    if (response.isSuccessful()) {
                        callback.onSuccess(response.body);
                    } else {
                        try {
                            String errorString = new String(response.errorBody.bytes());
                            callback.onResponseNotSuccessful(errorString);
                        } catch (Exception e) {
                            callback.onNullResponse();
                        }
                    }
                } else {
                    // When both body and error body are null, no outcome event fires before
                    // onDone.
                    if (response.errorBody != null) {
                        try {
                            String errorString = new String(response.errorBody.bytes());
                            callback.onResponseNotSuccessful(errorString);
                        } catch (Exception e) {
                            callback.onNullResponse();
                        }
                    }
                }
                callback.onDone();
            }
        });
        return data;
    }

    /**
     * Follows the same flow and result mapping as logoutUser, against the Firebase token refresh
     * endpoint, and returns the enqueued Call.
     */
    public Call<AuthReturnBody> refreshFirebaseToken(AuthBodyLoginModel model, final ApiCallback<AuthReturnBody> callback) {
        Call<AuthReturnBody> data = service().refreshFirebaseToken(model);
        data.enqueue(new Callback<AuthReturnBody>() {
            @Override
            public void onFailure(Call<AuthReturnBody> call, Throwable t) {
                callback.onFailure(t);
                callback.onDone();
            }

            @Override
            public void onResponse(Call<AuthReturnBody> call, ApiResponse<AuthReturnBody> response) {
                processEmergencyHeaders(response.raw.headers);
                if (response.body != null) {
                    if (response.isSuccessful()) {
                        callback.onSuccess(response.body);
                    } else {
                        try {
                            String errorString = new String(response.errorBody.bytes());
                            callback.onResponseNotSuccessful(errorString);
                        } catch (Exception e) {
                            callback.onNullResponse();
                        }
                    }
                } else {
                    if (response.errorBody != null) {
                        try {
                            String errorString = new String(response.errorBody.bytes());
                            callback.onResponseNotSuccessful(errorString);
                        } catch (Exception e) {
                            callback.onNullResponse();
                        }
                    }
                }
                callback.onDone();
            }
        });
        return data;
    }

    /**
     * The callback comes before the model here, the reverse of the other methods. Success requires
     * a 2xx status and the body code "VALID".
     */
    public void forgotPassword(final ApiCallback<AuthReturnBody> callback, final AuthBodyForgotPassModel model) {
        if (isConnected()) {
            service().forgotPassword(model).enqueue(new Callback<AuthReturnBody>() {
                @Override
                public void onFailure(Call<AuthReturnBody> call, Throwable t) {
                    callback.onFailure(t);
                    callback.onDone();
                }

                @Override
                public void onResponse(Call<AuthReturnBody> call, ApiResponse<AuthReturnBody> response) {
                    // A null wrapper is reported before processEmergencyHeaders dereferences
                    // response.raw.
                    if (response == null) {
                        callback.onNullResponse();
                        callback.onDone();
                        return;
                    }
                    processEmergencyHeaders(response.raw.headers);
                    if (response.body != null) {
                        if (response.isSuccessful()) {
                            // Example: a 2xx body whose code is "INVALID" or null is a failure.
                            // Its errorBody is read, and when that is null the resulting exception
                            // is reported as onNullResponse.
                            if (response.body.getCode() != null) {
                                if (response.body.getCode().equals("VALID")) {
                                    callback.onSuccess(response.body);
                                } else {
                                    try {
                                        String errorString = new String(response.errorBody.bytes());
                                        callback.onResponseNotSuccessful(errorString);
                                    } catch (Exception e) {
                                        callback.onNullResponse();
                                    }
                                }
                            } else {
                                try {
                                    String errorString = new String(response.errorBody.bytes());
                                    callback.onResponseNotSuccessful(errorString);
                                } catch (Exception e) {
                                    callback.onNullResponse();
                                }
                            }
                        } else {
                            // A non-2xx answer that still has a parsed body reports the body's
                            // toString() as the error text, not the raw error body.
                            callback.onResponseNotSuccessful(response.body.toString());
                        }
                    } else if (response.errorBody != null) {
                        try {
                            String errorString = new String(response.errorBody.bytes());
                            callback.onResponseNotSuccessful(errorString);
                        } catch (Exception e) {
                            callback.onNullResponse();
                        }
                    } else {
                        // A response with neither body nor error body is reported as a null
                        // response.
                        callback.onNullResponse();
                    }
                    callback.onDone();
                }
            });

        } else {
            callback.onNetNotConnected();
            callback.onDone();
        }

    }

    /**
     * Returns early when offline. Results go to AuthRegisterCallback, whose success event replaces
     * the ApiCallback onSuccess.
     */
    public void registerUser(Register data, AuthRegisterCallback callback) {
        if (!isConnected()) {
            callback.onNetNotConnected();
            callback.onDone();
            return;
        }
        service().registerUser(data).enqueue(new Callback<AuthReturnBody>() {
            @Override
            public void onFailure(Call<AuthReturnBody> call, Throwable t) {
                callback.onFailure(t);
                callback.onDone();
            }

            @Override
            public void onResponse(Call<AuthReturnBody> call, ApiResponse<AuthReturnBody> response) {
                processEmergencyHeaders(response.raw.headers);
                // All four conditions must hold for success. Example: a 2xx body with a code and
                // status 200 fails, because getStatus() must equal REGISTER_SUCCESS (201).
                // Short-circuit order keeps getCode and getStatus from being called on a null
                // body.
                if (response.body == null || !response.isSuccessful() || response.body.getCode() == null || response.body.getStatus() != REGISTER_SUCCESS) {
                    try {
                        callback.onResponseNotSuccessful(new String(response.errorBody.bytes()));
                    } catch (IOException | NullPointerException e) {
                        e.printStackTrace();
                        callback.onNullResponse();
                    }
                } else {
                    callback.onResponseSuccessRegister(response.body);
                }
                callback.onDone();
            }
        });
    }

    /**
     * Adds the register-specific success event; the failure, connectivity and onDone events come
     * from BaseCallback.
     */
    public interface AuthRegisterCallback extends BaseCallback {
        public void onResponseSuccessRegister(AuthReturnBody body);
    }
}
