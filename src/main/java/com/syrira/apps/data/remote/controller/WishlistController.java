/*
 * Reads, adds and removes wishlist entries on the server, and loads the signed-in user's wishlist
 * into WishlistSingleton. getWishlist keeps one read pending at a time: each call cancels the Call
 * held in currentGetWishlistCall before storing its own, and both of its callbacks clear that
 * field. putWishlist and deleteWishlist check the device network first and report offline without
 * sending a request, while getWishlist reads Syrira's isConnected flag only after the reply. Each
 * path in the three request methods ends with onDone, and fetchWishlist uses that to run its
 * caller's follow-up.
 */
package com.syrira.apps.data.remote.controller;

import android.content.Context;

import com.syrira.apps.Syrira;
import com.syrira.apps.data.models.response.ErrorReturnBody;
import com.syrira.apps.data.models.v2.WishlistModel;
import com.syrira.apps.data.models.v2.WishlistSingleton;

import unnamed.ApiCallback;
import unnamed.ApiResponse;
import unnamed.AppUtils;
import unnamed.Callback;
import unnamed.SessionManager;
import retrofit2.Call;
import unnamed.WishlistCallback;

public class WishlistController extends BaseController {
    /**
     * Set when a read is enqueued. It is cleared when that read's callback runs or when a newer
     * read cancels it.
     */
    public Call<WishlistModel> currentGetWishlistCall;

    /**
     * Any exception from cancel is caught and ignored, so getWishlist always goes on to enqueue
     * the new request.
     */
    private void cancelCurrentGetWishlist() {
        try {
            if (currentGetWishlistCall != null) {
                currentGetWishlistCall.cancel();
                currentGetWishlistCall = null;
            }
        } catch (Exception e) {

        }
    }

    public void getWishlist(final Context context, String eCommerceId, final WishlistCallback callback) {
        // Cancelling first keeps at most one read pending at a time.
        cancelCurrentGetWishlist();

        // Reads go through getOfflineService(); the writes below use getService().
        currentGetWishlistCall = Syrira.getInstance().getRetrofitHelper().getOfflineService().getWishlist(eCommerceId);
        currentGetWishlistCall.enqueue(new ApiCallback<WishlistModel>() {
            @Override
            public void onFailure(Call<WishlistModel> call, Throwable t) {
                // The field is cleared before notifying, so a callback that starts a new read
                // finds no old call to cancel.
                currentGetWishlistCall = null;

                // A failure while Syrira's isConnected flag is false is reported as
                // onNetNotConnected instead of onFailure.
                if (Syrira.getInstance().isConnected == false) {
                    callback.onNetNotConnected();
                } else {
                    callback.onFailure(t);
                }
                callback.onDone();
            }

            @Override
            public void onResponse(Call<WishlistModel> call, ApiResponse<WishlistModel> response) {
                currentGetWishlistCall = null;

                if (response == null) {
                    callback.onNullResponse();
                    callback.onDone();
                } else {
                    // This overload of processEmergencyHeaders also takes the caller's Context. It
                    // runs for every non-null response before the body is examined.
                    processEmergencyHeaders(context, response.raw.headers);

                    if (response.body != null) {
                        if (response.isSuccessful()) {
                            // A successful body is delivered through onWishlistReceived; every
                            // other outcome uses the shared WishlistCallback methods.
                            callback.onWishlistReceived(response.body);
                        } else {
                            try {
                                // The error body is decoded with the platform default charset. Any
                                // exception while reading it, including a null errorBody, is
                                // reported through onFailure.
                                String result = new String(response.errorBody.bytes());
                                callback.onResponseNotSuccessful(result);
                            } catch (Exception e) {
                                callback.onFailure(e);
                            }
                        }
                    } else {
                        if (response.errorBody != null) {
                            try {
                                String result = new String(response.errorBody.bytes());
                                callback.onResponseNotSuccessful(result);
                            } catch (Exception e) {
                                callback.onFailure(e);
                            }
                        } else {
                            callback.onNullResponse();
                        }
                    }

                    // As in the static page loader, a false isConnected flag after a response adds
                    // onNetNotConnected before onDone.
                    if (Syrira.getInstance().isConnected == false) {
                        callback.onNetNotConnected();
                    }
                    callback.onDone();
                }
            }
        });
    }

    public void putWishlist(final Context context, WishlistModel wishlistModel, final WishlistCallback callback) {
        // Connectivity is checked up front with AppUtils.isNetworkAvailable(context). When it
        // returns false, the method calls onNetNotConnected and onDone and sends nothing.
        if (AppUtils.isNetworkAvailable(context)) {
            // The reply is parsed as ErrorReturnBody even on success, and that body is what
            // onResponseSuccessful receives.
            Syrira.getInstance().getRetrofitHelper().getService().putWishlist(wishlistModel).enqueue(new ApiCallback<ErrorReturnBody>() {
                @Override
                public void onFailure(Call<ErrorReturnBody> call, Throwable t) {
                    callback.onFailure(t);
                    callback.onDone();
                }

                @Override
                public void onResponse(Call<ErrorReturnBody> call, ApiResponse<ErrorReturnBody> response) {
                    if (response == null) {
                        callback.onNullResponse();
                        callback.onDone();
                    } else {
                        processEmergencyHeaders(context, response.raw.headers);

                        // Outcomes match getWishlist: success, onResponseNotSuccessful with the
                        // decoded error text, onFailure if decoding throws, or onNullResponse;
                        // onDone always follows.
                        if (response.body != null) {
                            if (response.isSuccessful()) {
                                callback.onResponseSuccessful(response.body);
                            } else {
                                try {
                                    String result = new String(response.errorBody.bytes());
                                    callback.onResponseNotSuccessful(result);
                                } catch (Exception e) {
                                    callback.onFailure(e);
                                }
                            }
                        } else {
                            if (response.errorBody != null) {
                                try {
                                    String result = new String(response.errorBody.bytes());
                                    callback.onResponseNotSuccessful(result);
                                } catch (Exception e) {
                                    callback.onFailure(e);
                                }
                            } else {
                                callback.onNullResponse();
                            }
                        }
                        callback.onDone();
                    }
                }
            });
        } else {
            callback.onNetNotConnected();
            callback.onDone();
        }
    }

    public void deleteWishlist(final Context context, WishlistModel wishlistModel, final WishlistCallback callback) {
        // deleteWishlist mirrors putWishlist except for the service method, so the same callback
        // order applies: one outcome method, then onDone.
        if (AppUtils.isNetworkAvailable(context)) {
            Syrira.getInstance().getRetrofitHelper().getService().deleteWishlist(wishlistModel).enqueue(new ApiCallback<ErrorReturnBody>() {
                @Override
                public void onFailure(Call<ErrorReturnBody> call, Throwable t) {
                    callback.onFailure(t);
                    callback.onDone();
                }

                @Override
                public void onResponse(Call<ErrorReturnBody> call, ApiResponse<ErrorReturnBody> response) {
                    if (response == null) {
                        callback.onNullResponse();
                        callback.onDone();
                    } else {
                        // Headers are processed with the caller's Context before the body, as in
                        // the other two requests.
                        processEmergencyHeaders(context, response.raw.headers);

                        if (response.body != null) {
                            if (response.isSuccessful()) {
                                callback.onResponseSuccessful(response.body);
                            } else {
                                try {
                                    String result = new String(response.errorBody.bytes());
                                    callback.onResponseNotSuccessful(result);
                                } catch (Exception e) {
                                    callback.onFailure(e);
                                }
                            }
                        } else {
                            if (response.errorBody != null) {
                                try {
                                    String result = new String(response.errorBody.bytes());
                                    callback.onResponseNotSuccessful(result);
                                } catch (Exception e) {
                                    callback.onFailure(e);
                                }
                            } else {
                                callback.onNullResponse();
                            }
                        }
                        callback.onDone();
                    }
                }
            });
        } else {
            callback.onNetNotConnected();
            callback.onDone();
        }
    }

    /**
     * Fetches the signed-in customer's wishlist into WishlistSingleton, then runs done (on success
     * and on failure alike, so the caller can show either the list or its empty state). The list
     * held before is dropped first: a failed fetch leaves none, not an earlier (or another user's) list.
     */
    public void fetchWishlist(final Callback done) {
        // The application object serves as the Context, so fetchWishlist can be called without an
        // Activity.
        final Context context = Syrira.getInstance();
        WishlistSingleton.getInstance().wishlistModel = null;
        // SessionManager.getUserId() supplies the id passed as eCommerceId. Because this goes
        // through getWishlist, it also cancels any read already pending.
        getWishlist(context, SessionManager.getUserId(), new WishlistCallback() {
            @Override
            public void onWishlistLoaded(WishlistModel wishlistModel) {
                WishlistSingleton.getInstance().wishlistModel = wishlistModel;
            }

            // These overrides are empty because only the loaded list and onDone matter here. On
            // any error the singleton stays null.
            @Override
            public void onResponseSuccessful(ErrorReturnBody body) {
            }

            @Override
            public void onResponseNotSuccessful(String errorBody) {
            }

            @Override
            public void onFailure(Throwable t) {
            }

            @Override
            public void onNullResponse() {
            }

            @Override
            public void onNetNotConnected() {
            }

            @Override
            public void onDone() {
                // done may be null; the fetch still runs, with nothing to call once it finishes.
                if (done != null) {
                    done.run();
                }
            }
        });
    }
}
