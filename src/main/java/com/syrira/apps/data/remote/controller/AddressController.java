/*
 * Sends address-book requests (add, delete, list, update, and update with coordinates) through the
 * Retrofit service held by the Syrira singleton, and reports each reply on an AddressCallback or
 * AddressUpdateCallback. The four write calls check isConnected() first and, when offline, answer
 * with onNetNotConnected and onDone without making a request. getAddressList instead uses the
 * offline service with no pre-check and reports lost connectivity after the reply. Each reply
 * handler returns early on a null response, runs processEmergencyHeaders on the raw headers, picks
 * one outcome out of success, onResponseNotSuccessful or onNullResponse, and then sends onDone.
 * For the write calls, a 2xx body counts as success only when its code is non-null.
 */
package com.syrira.apps.data.remote.controller;

import com.syrira.apps.Syrira;
import com.syrira.apps.data.models.response.AccountReturnBody;
import com.syrira.apps.data.models.response.GetAddressList;
import com.syrira.apps.data.models.v2.ActAddNewAddressBodyModel;
import com.syrira.apps.data.models.v2.ActAddressDeleteBodyModel;
import com.syrira.apps.data.models.v2.ActAddressUpdateBodyModel;
import com.syrira.apps.data.models.v2.UpdateCoordinateAddressModel;
import com.google.gson.JsonParseException;

import java.io.IOException;

import unnamed.AddressCallback;
import unnamed.AddressUpdateCallback;
import retrofit2.Call;
import unnamed.ResponseCallback;
import unnamed.ApiResponse;

public class AddressController extends BaseController {
    public static final String LOG_TAG = "AddressController";

    public AddressController() {
    }

    /* Add account address */
    public void addAddress(ActAddNewAddressBodyModel request, final AddressCallback callback) {
        // Offline path: no request is made, and onNetNotConnected then onDone are called
        // synchronously on the caller's thread.
        if (isConnected()) {
            // The service comes from the Syrira singleton's RetrofitHelper, which uses
            // getService() for writes and getOfflineService() for the list.
            Syrira.getInstance().getRetrofitHelper().getService().addAccountAddress(request).enqueue(new ResponseCallback<AccountReturnBody>() {
                @Override
                public void onResponse(Call<AccountReturnBody> call, ApiResponse<AccountReturnBody> response) {
                    // This explicit null test runs before response.raw is dereferenced for the
                    // headers.
                    if (response == null) { //response object is null
                        callback.onNullResponse();
                        callback.onDone();
                        return;
                    }
                    processEmergencyHeaders(response.raw.headers);
                    // Three outcomes follow: a body with 2xx, a body with an error status, or no
                    // body at all.
                    if (response.body != null) {
                        if (response.isSuccessful()) {
                            // The second argument is null here; in this class only deleteAddress
                            // fills it, with the label of the removed address.
                            if (response.body.getCode() != null) {
                                callback.onResponseSuccessful(response.body, null);
                            } else { //response return error code
                                // A 2xx body without a code reports the body's toString() as the
                                // error text; the error body is not consulted.
                                callback.onResponseNotSuccessful(response.body.toString());
                            }
                        } else { //response return error http status
                            try {
                                String errorResponse = new String(response.errorBody.bytes());
                                callback.onResponseNotSuccessful(errorResponse);
                            } catch (Exception e) {
                                callback.onNullResponse();
                            }
                        }
                    } else { //response empty body
                        // An empty body with error text still counts as a failed response; with
                        // neither, the reply counts as empty.
                        if (response.errorBody != null) {
                            try {
                                String errorResponse = new String(response.errorBody.bytes());
                                callback.onResponseNotSuccessful(errorResponse);
                            } catch (Exception e) {
                                callback.onNullResponse();
                            }

                        } else {
                            callback.onNullResponse();
                        }
                    }
                    callback.onDone();
                }

                @Override
                public void onFailure(Call<AccountReturnBody> call, Throwable t) {
                    // Transport failures always go to onFailure; connectivity is not re-checked
                    // after the request.
                    callback.onFailure(t);
                    callback.onDone();
                }
            });
        } else {
            callback.onNetNotConnected();
            callback.onDone();
        }
    }

    /* Delete account address */
    public void deleteAddress(final ActAddressDeleteBodyModel request, final AddressCallback callback) {
        // Same connectivity gate and reply flow as addAddress; the request is final because the
        // success path reads its label inside the callback.
        if (isConnected()) {
            Syrira.getInstance().getRetrofitHelper().getService().deleteAccountAddress(request).enqueue(new ResponseCallback<AccountReturnBody>() {
                @Override
                public void onResponse(Call<AccountReturnBody> call, ApiResponse<AccountReturnBody> response) {
                    if (response == null) { //response object is null
                        callback.onNullResponse();
                        callback.onDone();
                        return;
                    }
                    processEmergencyHeaders(response.raw.headers);
                    if (response.body != null) {
                        if (response.isSuccessful()) {
                            if (response.body.getCode() != null) {
                                // The address label from the request is handed back with the
                                // result, so the caller can match the reply to the removed entry.
                                callback.onResponseSuccessful(response.body, request.getAddressLabel());
                            } else { //response return error code
                                try {
                                    // Uses the error body when one is present and otherwise falls
                                    // back to the body's toString(). For example, a 2xx body with
                                    // a null code and no error body yields body.toString().
                                    String errorResponse = response.errorBody != null ? new String(response.errorBody.bytes()) : response.body.toString();
                                    callback.onResponseNotSuccessful(errorResponse);
                                } catch (JsonParseException | IOException jsonParseException) {
                                    callback.onNullResponse();
                                }
                            }
                        } else { //response return error http status
                            // Only JsonParseException and IOException fall back to onNullResponse
                            // in this method; other exceptions are not caught here.
                            try {
                                String errorResponse = new String(response.errorBody.bytes());
                                callback.onResponseNotSuccessful(errorResponse);
                            } catch (JsonParseException | IOException jsonParseException) {
                                callback.onNullResponse();
                            }
                        }
                    } else { //response empty body
                        // Same empty-body rule as addAddress: forward the error text if any,
                        // otherwise onNullResponse.
                        if (response.errorBody != null) {
                            try {
                                String errorResponse = new String(response.errorBody.bytes());
                                callback.onResponseNotSuccessful(errorResponse);
                            } catch (JsonParseException | IOException jsonParseException) {
                                callback.onNullResponse();
                            }

                        } else {
                            callback.onNullResponse();
                        }
                    }
                    // Reached on every path except the early null-response return, which sends its
                    // own onDone.
                    callback.onDone();
                }

                @Override
                public void onFailure(Call<AccountReturnBody> call, Throwable t) {
                    callback.onFailure(t);
                    callback.onDone();
                }
            });
        } else {
            callback.onNetNotConnected();
            callback.onDone();
        }
    }

    /* Get account address list*/
    public void getAddressList(String userId, final AddressCallback callback) {
            // Uses the offline service, and the request is sent without any isConnected() guard.
            Syrira.getInstance().getRetrofitHelper().getOfflineService().getAddressList(userId).enqueue(new ResponseCallback<GetAddressList>() {
                @Override
                public void onResponse(Call<GetAddressList> call, ApiResponse<GetAddressList> response) {
                    // A null response is reported even when offline; the connectivity check below
                    // is skipped by this early return.
                    if (response == null) { //response object is null
                        callback.onNullResponse();
                        callback.onDone();
                        return;
                    }
                    processEmergencyHeaders(response.raw.headers);
                    if (response.body != null) {
                        if (response.isSuccessful()) {
                            // Any 2xx body is delivered as it is; the list has no code check.
                            callback.onResponseSuccessful(response.body);
                        } else { //response return error http status
                            try {
                                String errorResponse = new String(response.errorBody.bytes());
                                callback.onResponseNotSuccessful(errorResponse);
                            } catch (JsonParseException | IOException jsonParseException) {
                                callback.onNullResponse();
                            }
                        }
                    } else { //response empty body
                        if (response.errorBody != null) {
                            try {
                                String errorResponse = new String(response.errorBody.bytes());
                                callback.onResponseNotSuccessful(errorResponse);
                            } catch (JsonParseException | IOException jsonParseException) {
                                callback.onNullResponse();
                            }
                        } else {
                            callback.onNullResponse();
                        }
                    }
                    // Reads the Syrira.isConnected field after the result has been dispatched, so
                    // a caller may get both a result and onNetNotConnected before onDone.
                    if (!Syrira.getInstance().isConnected) {
                        callback.onNetNotConnected();
                    }
                    callback.onDone();
                }
                @Override
                public void onFailure(Call<GetAddressList> call, Throwable t) {
                    // Offline failures surface only as onNetNotConnected and the Throwable is
                    // dropped; onFailure is used only when connected.
                    if (!Syrira.getInstance().isConnected) {
                        callback.onNetNotConnected();
                    } else {
                        callback.onFailure(t);
                    }
                    callback.onDone();
                }
            });
    }

    /* Update customer address */
    public void updateAddress(final ActAddressUpdateBodyModel request, final AddressUpdateCallback callback) {
        // Same gate and reply flow as addAddress, but results go to an AddressUpdateCallback.
        if (isConnected()) {
            // The request's email is passed to the service as its own argument, alongside the
            // whole request object.
            Syrira.getInstance().getRetrofitHelper().getService().updateAddress(request.getEmail(), request).enqueue(new ResponseCallback<AccountReturnBody>() {
                @Override
                public void onResponse(Call<AccountReturnBody> call, ApiResponse<AccountReturnBody> response) {
                    if (response == null) { //response object is null
                        callback.onNullResponse();
                        callback.onDone();
                        return;
                    }
                    processEmergencyHeaders(response.raw.headers);
                    if (response.body != null) {
                        if (response.isSuccessful()) {
                            if (response.body.getCode() != null) {
                                // No label is returned for updates; the second argument is always
                                // null here.
                                callback.onResponseSuccessful(response.body, null);
                            } else { //response return error code
                                // A 2xx body without a code becomes an error whose text is the
                                // body's toString().
                                callback.onResponseNotSuccessful(response.body.toString());
                            }
                        } else { //response return error http status
                            try {
                                String errorResponse = new String(response.errorBody.bytes());
                                callback.onResponseNotSuccessful(errorResponse);
                            } catch (Exception e) {
                                callback.onNullResponse();
                            }
                        }
                    } else { //response empty body
                        if (response.errorBody != null) {
                            try {
                                String errorResponse = new String(response.errorBody.bytes());
                                callback.onResponseNotSuccessful(errorResponse);
                            } catch (Exception e) {
                                callback.onNullResponse();
                            }

                        } else {
                            callback.onNullResponse();
                        }
                    }
                    callback.onDone();
                }

                @Override
                public void onFailure(Call<AccountReturnBody> call, Throwable t) {
                    callback.onFailure(t);
                    callback.onDone();
                }
            });
        } else {
            callback.onNetNotConnected();
            callback.onDone();
        }
    }

    /* Update customer address with coordinate */
    public void updateCoordinateAddress(final UpdateCoordinateAddressModel request, final AddressUpdateCallback callback) {
        // Identical gate and reply flow to updateAddress; only the service call differs, taking
        // the coordinate model alone.
        if (isConnected()) {
            Syrira.getInstance().getRetrofitHelper().getService().updateCoordinateAddress(request).enqueue(new ResponseCallback<AccountReturnBody>() {
                @Override
                public void onResponse(Call<AccountReturnBody> call, ApiResponse<AccountReturnBody> response) {
                    if (response == null) { //response object is null
                        callback.onNullResponse();
                        callback.onDone();
                        return;
                    }
                    processEmergencyHeaders(response.raw.headers);
                    if (response.body != null) {
                        if (response.isSuccessful()) {
                            if (response.body.getCode() != null) {
                                // Success again passes null as the second argument.
                                callback.onResponseSuccessful(response.body, null);
                            } else { //response return error code
                                // A 2xx body with a null code is reported through its toString().
                                callback.onResponseNotSuccessful(response.body.toString());
                            }
                        } else { //response return error http status
                            try {
                                String errorResponse = new String(response.errorBody.bytes());
                                callback.onResponseNotSuccessful(errorResponse);
                            } catch (Exception e) {
                                callback.onNullResponse();
                            }
                        }
                    } else { //response empty body
                        if (response.errorBody != null) {
                            try {
                                String errorResponse = new String(response.errorBody.bytes());
                                callback.onResponseNotSuccessful(errorResponse);
                            } catch (Exception e) {
                                callback.onNullResponse();
                            }

                        } else {
                            callback.onNullResponse();
                        }
                    }
                    callback.onDone();
                }

                @Override
                public void onFailure(Call<AccountReturnBody> call, Throwable t) {
                    // Failure path: onFailure then onDone, without re-checking connectivity.
                    callback.onFailure(t);
                    callback.onDone();
                }
            });
        } else {
            // Offline: no request; the caller gets onNetNotConnected and onDone immediately.
            callback.onNetNotConnected();
            callback.onDone();
        }
    }

}
