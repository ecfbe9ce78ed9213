/*
 * Wraps five one-time-password endpoints of the shared Retrofit service: login, code generation,
 * email check, registration and phone-number update. Each call is enqueued without blocking
 * through the Syrira singleton, and its outcome goes to a method-specific callback interface built
 * on BaseCallback. Every response handler sorts the reply the same way: a body carrying an error
 * field, a clean body, an error body, or nothing at all. Login, registration and phone update also
 * parse the error body into ErrorReturnBody, so a WRONG_OTP error reaches its own callback method.
 * On both the response path and the failure path, onDone is the last call made on the callback.
 */
package com.syrira.apps.data.remote.controller;

import com.syrira.apps.Syrira;
import com.syrira.apps.data.models.request.CheckEmailRequest;
import com.syrira.apps.data.models.request.GenerateOTPRequest;
import com.syrira.apps.data.models.request.RegisterWithOTPRequest;
import com.syrira.apps.data.models.request.VerifyOTPLoginRequest;
import com.syrira.apps.data.models.request.VerifyOTPRequest;
import com.syrira.apps.data.models.response.ErrorReturnBody;
import com.syrira.apps.data.models.response.OauthAuthorizeResponse;

import org.json.JSONObject;

import com.google.gson.Gson;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OTPController extends BaseController {

    /**
     * Receives the login outcome. onWrongOTPCode is reached only when the error body's error field
     * reads WRONG_OTP; every other failure arrives through the BaseCallback methods.
     */
    public interface OTPLoginCallback extends BaseCallback {
        void onLoginWithOTPSuccess(OauthAuthorizeResponse response);

        void onWrongOTPCode(String errorMsg);
    }

    /**
     * The request is enqueued and the method returns at once, so no result exists when it returns;
     * the callback runs later from Retrofit.
     */
    public void loginWithOTP(VerifyOTPLoginRequest request, final OTPLoginCallback callback) {
        Syrira.getInstance()
                .getRetrofitHelper().getService()
                .otpLogin(request).enqueue(new Callback<OauthAuthorizeResponse>() {
            @Override
            public void onResponse(Call<OauthAuthorizeResponse> call, Response<OauthAuthorizeResponse> response) {
                // Retrofit fills body() only on a successful HTTP status, so this branch covers
                // replies whose status was fine but whose payload may still flag an error.
                if (response.body() != null) {
                    // This branch passes the message of the parsed body b, which carries the error,
                    // to the caller, as the error-stream branch below does.
                    if (response.body().getError() != null) {
                        // If reading the message throws, onNullResponse is reported instead, so
                        // the caller still gets a result before onDone.
                        try {
                            callback.onResponseNotSuccessful(response.body().getMessage());
                        } catch (Exception e) {
                            callback.onNullResponse();
                        }
                    } else {
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                // The whole OauthAuthorizeResponse goes to the caller only when
                                // its error field is null.
                                callback.onLoginWithOTPSuccess(response.body());
                            } else {
                                try {
                                    String jsonString = new String(response.errorBody().bytes());
                                    callback.onResponseNotSuccessful(jsonString);
                                } catch (Exception e) {
                                    callback.onNullResponse();
                                }
                            }
                        } else {
                            try {
                                String jsonString = new String(response.errorBody().bytes());
                                callback.onResponseNotSuccessful(jsonString);
                            } catch (Exception e) {
                                callback.onNullResponse();
                            }
                        }
                    }
                } else if (response.errorBody() != null) {
                    // Non-2xx replies land here with the payload in errorBody(). It is read once
                    // as bytes and parsed into ErrorReturnBody.
                    try {
                        Gson gsonHelper = new Gson();
                        String jsonString = new String(response.errorBody().bytes());
                        ErrorReturnBody errorMessage =  gsonHelper.fromJson(jsonString, ErrorReturnBody.class);
                        // The error code is trimmed and compared case-insensitively, so an error
                        // of " wrong_otp " routes to onWrongOTPCode with the server message. Any
                        // other code goes to onResponseNotSuccessful with the message.
                        if (errorMessage.getError() != null && errorMessage.getError().trim().equalsIgnoreCase("WRONG_OTP")) {
                            callback.onWrongOTPCode(errorMessage.getMessage());
                        } else {
                            callback.onResponseNotSuccessful(errorMessage.getMessage());
                        }
                    } catch (Exception e) {
                        // An I/O or parse failure, or a null parsed object whose getError() then
                        // throws, is caught here and reported as onNullResponse.
                        callback.onNullResponse();
                    }
                } else {
                    // Neither a body nor an error body came back, so only the empty reply is
                    // reported.
                    callback.onNullResponse();
                }

                // Runs after whichever branch above fired, so the caller always gets onDone after
                // its result callback.
                callback.onDone();
            }

            @Override
            public void onFailure(Call<OauthAuthorizeResponse> call, Throwable t) {
                // Transport-level failures, where no HTTP response arrived at all, hand the
                // Throwable to onFailure and then call onDone.
                callback.onFailure(t);
                callback.onDone();
            }
        });

    }

    /**
     * Success carries the server reply as an ErrorReturnBody, the same type the other methods use
     * for errors.
     */
    public interface OTPGenerateCodeCallback extends BaseCallback {
        void onGeneratedOTPCode(ErrorReturnBody response);
    }

    public void generateOTPCode(GenerateOTPRequest request, final OTPGenerateCodeCallback callback) {
        Syrira.getInstance()
                .getRetrofitHelper().getService()
                .otpGenerate(request).enqueue(new Callback<ErrorReturnBody>() {
            @Override
            public void onResponse(Call<ErrorReturnBody> call, Response<ErrorReturnBody> response) {
                if (response.body() != null) {
                    if (response.body().getError() != null) {
                        try {
                            // Unlike the other methods here, the whole body is serialized back to
                            // JSON with Gson and passed on. The caller therefore receives the
                            // error and message fields together, not just the message text.
                            String jsonString = new Gson().toJson(response.body());
                            callback.onResponseNotSuccessful(jsonString);
                        } catch (Exception e) {
                            callback.onNullResponse();
                        }
                    } else {
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                callback.onGeneratedOTPCode(response.body());
                            } else {
                                try {
                                    String jsonString = new String(response.errorBody().bytes());
                                    callback.onResponseNotSuccessful(jsonString);
                                } catch (Exception e) {
                                    callback.onNullResponse();
                                }
                            }
                        } else {
                            try {
                                String jsonString = new String(response.errorBody().bytes());
                                callback.onResponseNotSuccessful(jsonString);
                            } catch (Exception e) {
                                callback.onNullResponse();
                            }
                        }
                    }
                } else if (response.errorBody() != null) {
                    // The raw error-body text goes to the caller unparsed; this method has no
                    // WRONG_OTP branch.
                    try {
                        String jsonString = new String(response.errorBody().bytes());
                        callback.onResponseNotSuccessful(jsonString);
                    } catch (Exception e) {
                        callback.onNullResponse();
                    }
                } else {
                    callback.onNullResponse();
                }

                callback.onDone();
            }

            @Override
            public void onFailure(Call<ErrorReturnBody> call, Throwable t) {
                callback.onFailure(t);
                callback.onDone();
            }
        });

    }

    public interface OTPCheckEmailCallback extends BaseCallback {
        void onEmailAvailable(ErrorReturnBody response);
    }

    public void checkEmail(CheckEmailRequest request, final OTPCheckEmailCallback callback) {
        Syrira.getInstance()
                .getRetrofitHelper().getService()
                .otpCheckEmail(request).enqueue(new Callback<ErrorReturnBody>() {
            @Override
            public void onResponse(Call<ErrorReturnBody> call, Response<ErrorReturnBody> response) {
                if (response.body() != null) {
                    if (response.body().getError() != null) {
                        try {
                            callback.onResponseNotSuccessful(response.body().getMessage());
                        } catch (Exception e) {
                            callback.onNullResponse();
                        }
                    } else {
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                // A reply with no error field is handed over whole as the
                                // available-email result.
                                callback.onEmailAvailable(response.body());
                            } else {
                                try {
                                    String jsonString = new String(response.errorBody().bytes());
                                    callback.onResponseNotSuccessful(jsonString);
                                } catch (Exception e) {
                                    callback.onNullResponse();
                                }
                            }
                        } else {
                            try {
                                String jsonString = new String(response.errorBody().bytes());
                                callback.onResponseNotSuccessful(jsonString);
                            } catch (Exception e) {
                                callback.onNullResponse();
                            }
                        }
                    }
                } else if (response.errorBody() != null) {
                    try {
                        String jsonString = new String(response.errorBody().bytes());
                        // The error body is parsed with org.json rather than Gson.
                        // JSONObject.getString throws when the message key is missing or the text
                        // is not a JSON object, and the catch then reports onNullResponse.
                        JSONObject jsonObject = new JSONObject(jsonString);
                        callback.onResponseNotSuccessful(jsonObject.getString("message"));
                    } catch (Exception e) {
                        callback.onNullResponse();
                    }
                } else {
                    callback.onNullResponse();
                }

                callback.onDone();
            }

            @Override
            public void onFailure(Call<ErrorReturnBody> call, Throwable t) {
                callback.onFailure(t);
                callback.onDone();
            }
        });
    }

    /**
     * Mirrors OTPLoginCallback: onRegistered on success, and onWrongOTPCode only for a WRONG_OTP
     * error body.
     */
    public interface OTPRegisterCallback extends BaseCallback {
        void onRegistered(OauthAuthorizeResponse response);

        void onWrongOTPCode(String errorMsg);
    }

    /**
     * Follows the same branch order as loginWithOTP and delivers the OauthAuthorizeResponse to
     * onRegistered on success.
     */
    public void registerWithOTP(RegisterWithOTPRequest request, final OTPRegisterCallback callback) {
        Syrira.getInstance()
                .getRetrofitHelper().getService()
                .otpRegister(request).enqueue(new Callback<OauthAuthorizeResponse>() {
            @Override
            public void onResponse(Call<OauthAuthorizeResponse> call, Response<OauthAuthorizeResponse> response) {
                if (response.body() != null) {
                    if (response.body().getError() != null) {
                        try {
                            callback.onResponseNotSuccessful(response.body().getMessage());
                        } catch (Exception e) {
                            callback.onNullResponse();
                        }
                    } else {
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                callback.onRegistered(response.body());
                            } else {
                                try {
                                    String jsonString = new String(response.errorBody().bytes());
                                    callback.onResponseNotSuccessful(jsonString);
                                } catch (Exception e) {
                                    callback.onNullResponse();
                                }
                            }
                        } else {
                            try {
                                String jsonString = new String(response.errorBody().bytes());
                                callback.onResponseNotSuccessful(jsonString);
                            } catch (Exception e) {
                                callback.onNullResponse();
                            }
                        }
                    }
                } else if (response.errorBody() != null) {
                    try {
                        Gson gsonHelper = new Gson();
                        String jsonString = new String(response.errorBody().bytes());
                        ErrorReturnBody errorMessage =  gsonHelper.fromJson(jsonString, ErrorReturnBody.class);
                        // Uses the same trimmed, case-insensitive WRONG_OTP test as login, so the
                        // two flows treat a bad code alike.
                        if (errorMessage.getError() != null && errorMessage.getError().trim().equalsIgnoreCase("WRONG_OTP")) {
                            callback.onWrongOTPCode(errorMessage.getMessage());
                        } else {
                            callback.onResponseNotSuccessful(errorMessage.getMessage());
                        }
                    } catch (Exception e) {
                        callback.onNullResponse();
                    }
                } else {
                    callback.onNullResponse();
                }

                callback.onDone();
            }

            @Override
            public void onFailure(Call<OauthAuthorizeResponse> call, Throwable t) {
                callback.onFailure(t);
                callback.onDone();
            }
        });
    }

    /**
     * The success payload is an ErrorReturnBody, while onWrongOTPCode carries only the server
     * message.
     */
    public interface OTPUpdatePhoneNumberCallback extends BaseCallback {
        void onUpdatedPhoneNumber(ErrorReturnBody response);

        void onWrongOTPCode(String errorMsg);
    }

    /**
     * Uses the same flow as registration, but the success payload is an ErrorReturnBody passed to
     * onUpdatedPhoneNumber.
     */
    public void updatePhoneNumberWithOTP(VerifyOTPRequest request, final OTPUpdatePhoneNumberCallback callback) {
        Syrira.getInstance()
                .getRetrofitHelper().getService()
                .otpUpdatePhoneNumber(request).enqueue(new Callback<ErrorReturnBody>() {
            @Override
            public void onResponse(Call<ErrorReturnBody> call, Response<ErrorReturnBody> response) {
                if (response.body() != null) {
                    if (response.body().getError() != null) {
                        try {
                            callback.onResponseNotSuccessful(response.body().getMessage());
                        } catch (Exception e) {
                            callback.onNullResponse();
                        }
                    } else {
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                callback.onUpdatedPhoneNumber(response.body());
                            } else {
                                try {
                                    String jsonString = new String(response.errorBody().bytes());
                                    callback.onResponseNotSuccessful(jsonString);
                                } catch (Exception e) {
                                    callback.onNullResponse();
                                }
                            }
                        } else {
                            try {
                                String jsonString = new String(response.errorBody().bytes());
                                callback.onResponseNotSuccessful(jsonString);
                            } catch (Exception e) {
                                callback.onNullResponse();
                            }
                        }
                    }
                } else if (response.errorBody() != null) {
                    try {
                        Gson gsonHelper = new Gson();
                        String jsonString = new String(response.errorBody().bytes());
                        ErrorReturnBody errorMessage =  gsonHelper.fromJson(jsonString, ErrorReturnBody.class);
                        // A WRONG_OTP error here means the phone number was not updated; the
                        // message goes to onWrongOTPCode.
                        if (errorMessage.getError() != null && errorMessage.getError().trim().equalsIgnoreCase("WRONG_OTP")) {
                            callback.onWrongOTPCode(errorMessage.getMessage());
                        } else {
                            callback.onResponseNotSuccessful(errorMessage.getMessage());
                        }
                    } catch (Exception e) {
                        callback.onNullResponse();
                    }
                } else {
                    callback.onNullResponse();
                }

                callback.onDone();
            }

            @Override
            public void onFailure(Call<ErrorReturnBody> call, Throwable t) {
                callback.onFailure(t);
                callback.onDone();
            }
        });
    }
}
