/*
 * Wraps the shopping-list endpoints of a remote API in asynchronous calls that report back through
 * typed callback interfaces. Each public method enqueues one request, on service() or, for the
 * paged list fetch, offlineService(). Its anonymous ResponseCallback then turns the reply into
 * callback calls: headers first, then one outcome (success, not-successful with the error text,
 * failure, or null response), and onDone last. Every method except getShoppingList and
 * getInternalList checks connectivity first; when offline it reports onNetNotConnected and onDone
 * without enqueuing anything. The controller has no fields of its own, and isConnected,
 * proceedFailure and processEmergencyHeaders come from BaseController.
 */
package com.syrira.apps.data.remote.controller;

import com.syrira.apps.data.models.response.ReturnBody;
import com.syrira.apps.data.models.shoppinglist.InternalsResponse;
import com.syrira.apps.data.models.shoppinglist.IntervalsResponse;
import com.syrira.apps.data.models.shoppinglist.ShoppingListCreate;
import com.syrira.apps.data.models.shoppinglist.ShoppingListDelete;
import com.syrira.apps.data.models.shoppinglist.ShoppingListItemDelete;
import com.syrira.apps.data.models.shoppinglist.ShoppingListUpdate;
import com.syrira.apps.data.models.shoppinglist.ShoppingListsResponse;
import com.syrira.apps.data.models.v4.ShoppingListAddResponse;
import com.google.gson.JsonParseException;

import java.io.IOException;

import unnamed.ApiResponse;
import retrofit2.Call;
import unnamed.ResponseCallback;

/**
 * Each nested interface adds one typed success method to BaseCallback. Its onNullResponse,
 * onResponseNotSuccessful, onFailure, onNetNotConnected and onDone are the other hooks this
 * controller calls, and a handler has to implement all of them.
 */
public class ShoppingListController extends BaseController {

    /**
     * Both the paged fetch and the single-list detail fetch deliver their data here, so one
     * handler can serve both requests.
     */
    public interface ShoppingListsCallback extends BaseCallback {
        void onResponseSuccessful(ShoppingListsResponse response);
    }

    /**
     * Success carries the create endpoint's reply typed as ShoppingListAddResponse instead of the
     * plain ReturnBody that the other write calls use.
     */
    public interface ShoppingListCreateCallback extends BaseCallback {
        void onResponseSuccessful(ShoppingListAddResponse response);
    }

    /**
     * deleteShoppingList, updateShoppingListItem and deleteShoppingListItem all take this
     * interface and hand it the ReturnBody unchanged.
     */
    public interface ShoppingListDeleteCallback extends BaseCallback {
        void onResponseSuccessful(ReturnBody response);
    }

    /**
     * Taken only by updateShoppingList in this controller.
     */
    public interface ShoppingListUpdateCallback extends BaseCallback {
        void onResponseSuccessful(ReturnBody response);
    }

    public interface ShoppingListUpdateReminderCallback extends BaseCallback {
        void onResponseSuccessful(ReturnBody response);
    }

    /**
     * listId is copied from the request params, not read from the reply, so a handler can tell
     * which list a successful insert belongs to.
     */
    public interface ShoppingListPutItemCallback extends BaseCallback {
        void onResponseSuccessful(int listId, ReturnBody response);
    }

    /**
     * Receives the body of getInternalList.
     */
    public interface ShoppingListInternalValueCallback extends BaseCallback {
        void onResponseSuccessful(InternalsResponse response);
    }

    /**
     * Receives the body of getReminderTypeList.
     */
    public interface ShoppingListReminderTypeCallback extends BaseCallback {
        void onResponseSuccessful(IntervalsResponse response);
    }

    /**
     * Paged, optionally sorted fetch of the lists for an email. It has no early return on lost
     * connectivity, so the request is enqueued whatever isConnected reports. The network state is
     * checked only on the non-null response path.
     */
    public void getShoppingList(String email, int page, int pageSize, boolean sorted, final ShoppingListsCallback callback) {
        // Served by the offline service; connectivity is only reported after the response
        offlineService().getShoppingList(email, page, pageSize, sorted).enqueue(new ResponseCallback<ShoppingListsResponse>() {
            @Override
            public void onFailure(Call<ShoppingListsResponse> call, Throwable t) {
                // Transport failures skip all the branching below; the callback and the throwable
                // go straight to the shared proceedFailure helper.
                proceedFailure(callback, t);
            }

            @Override
            public void onResponse(Call<ShoppingListsResponse> call, ApiResponse<ShoppingListsResponse> response) {
                // A null wrapper has no headers to read, so this path reports a null response and
                // finishes without processEmergencyHeaders. In this method it also skips the
                // connectivity report.
                if (response == null) {
                    callback.onNullResponse();
                    callback.onDone();
                } else {
                    // Headers are handled before any outcome fires, so whatever
                    // processEmergencyHeaders does has already happened when the handler sees the
                    // result.
                    processEmergencyHeaders(response.rawResponse.headers);
                    // Four outcomes follow. A successful reply with a body goes to
                    // onResponseSuccessful. A body on an unsuccessful reply, or no body but an
                    // error body, goes to onResponseNotSuccessful with the error text. No body and
                    // no error body gives onNullResponse.
                    if (response.body != null) {
                        if (response.isSuccessful()) {
                            callback.onResponseSuccessful(response.body);
                        } else {
                            // A body on an unsuccessful status still takes the error path. If
                            // errorBody is null here, bytes() throws NullPointerException, which
                            // has no cause, and the catch turns it into onNullResponse.
                            try {
                                // The bytes become a String in the platform default charset. The
                                // try also covers the handler call itself, so a JsonParseException
                                // thrown while the handler reads the error text is caught here as
                                // well.
                                callback.onResponseNotSuccessful(new String(response.errorBody.bytes()));
                            } catch (JsonParseException | IOException | NullPointerException ex) {
                                // A wrapped cause, or an I/O error itself, is forwarded as a
                                // failure. Other exceptions without a cause are reported as a null
                                // response, so the caller gets exactly one outcome callback before
                                // onDone.
                                if (ex.getCause() != null) {
                                    // The cause test runs before the IOException test. An
                                    // IOException that carries a cause is therefore reported
                                    // through that cause, not through itself.
                                    callback.onFailure(ex.getCause());
                                } else if (ex instanceof IOException) {
                                    callback.onFailure(ex);
                                } else {
                                    callback.onNullResponse();
                                }
                            }
                        }
                    } else if (response.errorBody != null) {
                        // Reached when the reply has no body but does have an error body. The text
                        // goes to onResponseNotSuccessful with the same exception mapping as the
                        // branch above.
                        try {
                            callback.onResponseNotSuccessful(new String(response.errorBody.bytes()));
                        } catch (JsonParseException | IOException | NullPointerException ex) {
                            if (ex.getCause() != null) {
                                callback.onFailure(ex.getCause());
                            } else if (ex instanceof IOException) {
                                callback.onFailure(ex);
                            } else {
                                callback.onNullResponse();
                            }
                        }
                    } else {
                        // Neither body is present. Even a reply whose isSuccessful() is true ends
                        // here as a null response rather than a success.
                        callback.onNullResponse();
                    }
                    // Runs after every non-null reply, successful or not. An offline handler can
                    // therefore get both an outcome and onNetNotConnected before onDone.
                    if (!isConnected()) {
                        callback.onNetNotConnected();
                    }
                    // Last call on every non-null path, after the outcome and any connectivity
                    // report.
                    callback.onDone();
                }
            }
        });
    }

    /**
     * Fetches one list by id through service(). When isConnected is false it reports offline and
     * done right away on the calling thread and sends nothing.
     */
    public void getShoppingListDetail(String email, int listId, final ShoppingListsCallback callback) {
        if (!isConnected()) {
            callback.onNetNotConnected();
            callback.onDone();
            // The return keeps the request from being enqueued, so the handler never gets a second
            // onDone from a reply path.
            return;
        }
        // Reply handling mirrors getShoppingList, except that no connectivity report follows the
        // outcome, because the check already ran before sending.
        service().getShoppingListDetails(email, listId).enqueue(new ResponseCallback<ShoppingListsResponse>() {
            @Override
            public void onFailure(Call<ShoppingListsResponse> call, Throwable t) {
                proceedFailure(callback, t);
            }

            @Override
            public void onResponse(Call<ShoppingListsResponse> call, ApiResponse<ShoppingListsResponse> response) {
                if (response == null) {
                    callback.onNullResponse();
                    callback.onDone();
                } else {
                    // Runs only for a non-null wrapper. A null reply skips header processing here
                    // just as it does in the paged fetch.
                    processEmergencyHeaders(response.rawResponse.headers);
                    if (response.body != null) {
                        if (response.isSuccessful()) {
                            callback.onResponseSuccessful(response.body);
                        } else {
                            try {
                                callback.onResponseNotSuccessful(new String(response.errorBody.bytes()));
                            } catch (JsonParseException | IOException | NullPointerException ex) {
                                if (ex.getCause() != null) {
                                    callback.onFailure(ex.getCause());
                                } else if (ex instanceof IOException) {
                                    callback.onFailure(ex);
                                } else {
                                    callback.onNullResponse();
                                }
                            }
                        }
                    } else if (response.errorBody != null) {
                        try {
                            callback.onResponseNotSuccessful(new String(response.errorBody.bytes()));
                        } catch (JsonParseException | IOException | NullPointerException ex) {
                            if (ex.getCause() != null) {
                                callback.onFailure(ex.getCause());
                            } else if (ex instanceof IOException) {
                                callback.onFailure(ex);
                            } else {
                                callback.onNullResponse();
                            }
                        }
                    } else {
                        callback.onNullResponse();
                    }
                    // Single onDone for every non-null reply; the null-wrapper path above calls
                    // its own.
                    callback.onDone();
                }
            }
        });
    }

    /**
     * Reissues the detail fetch with the same arguments and callback. It inherits
     * getShoppingListDetail's connectivity check and reply mapping, and the handler gets the same
     * ShoppingListsResponse shape.
     */
    public void refetchShoppingList(String email, int listId, ShoppingListsCallback callback) {
        getShoppingListDetail(email, listId, callback);
    }

    /**
     * Sends the create request with params passed through whole. On success the handler receives a
     * ShoppingListAddResponse.
     */
    public void createShoppingList(ShoppingListCreate params, final ShoppingListCreateCallback callback) {
        if (!isConnected()) {
            callback.onNetNotConnected();
            callback.onDone();
            return;
        }
        // The connectivity check above has already returned when offline, so any reply reaching
        // this callback comes from a request that was actually sent.
        service().createShoppingList(params).enqueue(new ResponseCallback<ShoppingListAddResponse>() {
            @Override
            public void onFailure(Call<ShoppingListAddResponse> call, Throwable t) {
                proceedFailure(callback, t);
            }

            @Override
            public void onResponse(Call<ShoppingListAddResponse> call, ApiResponse<ShoppingListAddResponse> response) {
                if (response == null) {
                    callback.onNullResponse();
                    callback.onDone();
                } else {
                    processEmergencyHeaders(response.rawResponse.headers);
                    // Example: a reply whose isSuccessful() is true and whose body is set calls
                    // onResponseSuccessful, then onDone. A reply with a null body and an error
                    // body holding text T calls onResponseNotSuccessful(T), then onDone.
                    if (response.body != null) {
                        if (response.isSuccessful()) {
                            callback.onResponseSuccessful(response.body);
                        } else {
                            try {
                                callback.onResponseNotSuccessful(new String(response.errorBody.bytes()));
                            } catch (JsonParseException | IOException | NullPointerException ex) {
                                if (ex.getCause() != null) {
                                    callback.onFailure(ex.getCause());
                                } else if (ex instanceof IOException) {
                                    callback.onFailure(ex);
                                } else {
                                    callback.onNullResponse();
                                }
                            }
                        }
                    } else if (response.errorBody != null) {
                        try {
                            callback.onResponseNotSuccessful(new String(response.errorBody.bytes()));
                        } catch (JsonParseException | IOException | NullPointerException ex) {
                            if (ex.getCause() != null) {
                                callback.onFailure(ex.getCause());
                            } else if (ex instanceof IOException) {
                                callback.onFailure(ex);
                            } else {
                                callback.onNullResponse();
                            }
                        }
                    } else {
                        callback.onNullResponse();
                    }
                    callback.onDone();
                }
            }
        });
    }

    /**
     * Deletes a whole list. params is dereferenced only after the connectivity check, so a null
     * params throws NullPointerException only when the device reports a connection.
     */
    public void deleteShoppingList(ShoppingListDelete params, final ShoppingListDeleteCallback callback) {
        if (!isConnected()) {
            callback.onNetNotConnected();
            callback.onDone();
            return;
        }
        // Only the email and list id from params reach the service. Any other state params may
        // hold is not sent by this call.
        service().deleteShoppingList(params.getEmail(), params.getListId()).enqueue(new ResponseCallback<ReturnBody>() {
            @Override
            public void onFailure(Call<ReturnBody> call, Throwable t) {
                proceedFailure(callback, t);
            }

            @Override
            public void onResponse(Call<ReturnBody> call, ApiResponse<ReturnBody> response) {
                // Null wrapper: reported as a null response and finished at once, with no header
                // processing.
                if (response == null) {
                    callback.onNullResponse();
                    callback.onDone();
                } else {
                    processEmergencyHeaders(response.rawResponse.headers);
                    if (response.body != null) {
                        if (response.isSuccessful()) {
                            // The ReturnBody is passed on as received. This controller decides
                            // success only from response.isSuccessful(), not from anything inside
                            // the body.
                            callback.onResponseSuccessful(response.body);
                        } else {
                            try {
                                callback.onResponseNotSuccessful(new String(response.errorBody.bytes()));
                            } catch (JsonParseException | IOException | NullPointerException ex) {
                                if (ex.getCause() != null) {
                                    callback.onFailure(ex.getCause());
                                } else if (ex instanceof IOException) {
                                    callback.onFailure(ex);
                                } else {
                                    callback.onNullResponse();
                                }
                            }
                        }
                    } else if (response.errorBody != null) {
                        try {
                            callback.onResponseNotSuccessful(new String(response.errorBody.bytes()));
                        } catch (JsonParseException | IOException | NullPointerException ex) {
                            if (ex.getCause() != null) {
                                callback.onFailure(ex.getCause());
                            } else if (ex instanceof IOException) {
                                callback.onFailure(ex);
                            } else {
                                callback.onNullResponse();
                            }
                        }
                    } else {
                        // A reply with neither body nor error body lands here even for a delete
                        // that may have taken effect, so the handler sees onNullResponse rather
                        // than success.
                        callback.onNullResponse();
                    }
                    callback.onDone();
                }
            }
        });
    }

    /**
     * Updates a list's own data. The same ShoppingListUpdate type also drives the item insert and
     * item update calls below, each on its own service method.
     */
    public void updateShoppingList(ShoppingListUpdate params, final ShoppingListUpdateCallback callback) {
        if (!isConnected()) {
            callback.onNetNotConnected();
            callback.onDone();
            return;
        }
        // params goes to the service whole, unlike deleteShoppingList, which unpacks its params
        // into separate arguments.
        service().updateShoppingList(params).enqueue(new ResponseCallback<ReturnBody>() {
            @Override
            public void onFailure(Call<ReturnBody> call, Throwable t) {
                proceedFailure(callback, t);
            }

            @Override
            public void onResponse(Call<ReturnBody> call, ApiResponse<ReturnBody> response) {
                if (response == null) {
                    callback.onNullResponse();
                    callback.onDone();
                } else {
                    processEmergencyHeaders(response.rawResponse.headers);
                    if (response.body != null) {
                        if (response.isSuccessful()) {
                            // Success hands over the ReturnBody with no list id. Callers that need
                            // the id must keep it from their own params.
                            callback.onResponseSuccessful(response.body);
                        } else {
                            try {
                                callback.onResponseNotSuccessful(new String(response.errorBody.bytes()));
                            } catch (JsonParseException | IOException | NullPointerException ex) {
                                if (ex.getCause() != null) {
                                    callback.onFailure(ex.getCause());
                                } else if (ex instanceof IOException) {
                                    callback.onFailure(ex);
                                } else {
                                    callback.onNullResponse();
                                }
                            }
                        }
                    } else if (response.errorBody != null) {
                        try {
                            callback.onResponseNotSuccessful(new String(response.errorBody.bytes()));
                        } catch (JsonParseException | IOException | NullPointerException ex) {
                            if (ex.getCause() != null) {
                                callback.onFailure(ex.getCause());
                            } else if (ex instanceof IOException) {
                                callback.onFailure(ex);
                            } else {
                                callback.onNullResponse();
                            }
                        }
                    } else {
                        callback.onNullResponse();
                    }
                    // onDone follows every non-null outcome, so a handler can release UI state
                    // there whatever the result was.
                    callback.onDone();
                }
            }
        });
    }

    /**
     * Inserts an item into a list. params is declared final so the anonymous callback below can
     * read its list id when the reply arrives.
     */
    public void insertShoppingListItem(final ShoppingListUpdate params, final ShoppingListPutItemCallback callback) {
        if (!isConnected()) {
            callback.onNetNotConnected();
            callback.onDone();
            return;
        }
        // Uses insertShoppingListItem on the service, a different endpoint from
        // updateShoppingList, even though both take a ShoppingListUpdate.
        service().insertShoppingListItem(params).enqueue(new ResponseCallback<ReturnBody>() {
            @Override
            public void onFailure(Call<ReturnBody> call, Throwable t) {
                proceedFailure(callback, t);
            }

            @Override
            public void onResponse(Call<ReturnBody> call, ApiResponse<ReturnBody> response) {
                if (response == null) {
                    callback.onNullResponse();
                    callback.onDone();
                } else {
                    processEmergencyHeaders(response.rawResponse.headers);
                    if (response.body != null) {
                        if (response.isSuccessful()) {
                            // The list id is read from params when the reply arrives, not when the
                            // request was sent. The handler receives that id and the ReturnBody
                            // together.
                            callback.onResponseSuccessful(params.getListId(), response.body);
                        } else {
                            try {
                                callback.onResponseNotSuccessful(new String(response.errorBody.bytes()));
                            } catch (JsonParseException | IOException | NullPointerException ex) {
                                if (ex.getCause() != null) {
                                    callback.onFailure(ex.getCause());
                                } else if (ex instanceof IOException) {
                                    callback.onFailure(ex);
                                } else {
                                    // Error paths report without a list id; only the success
                                    // method carries it.
                                    callback.onNullResponse();
                                }
                            }
                        }
                    } else if (response.errorBody != null) {
                        try {
                            callback.onResponseNotSuccessful(new String(response.errorBody.bytes()));
                        } catch (JsonParseException | IOException | NullPointerException ex) {
                            if (ex.getCause() != null) {
                                callback.onFailure(ex.getCause());
                            } else if (ex instanceof IOException) {
                                callback.onFailure(ex);
                            } else {
                                callback.onNullResponse();
                            }
                        }
                    } else {
                        callback.onNullResponse();
                    }
                    // Final call for every non-null reply, after the single outcome callback.
                    callback.onDone();
                }
            }
        });
    }

    /**
     * Updates an existing item and reports through ShoppingListDeleteCallback, which carries a
     * plain ReturnBody. By contrast, insertShoppingListItem's callback also receives the list id.
     */
    public void updateShoppingListItem(ShoppingListUpdate params, final ShoppingListDeleteCallback callback) {
        if (!isConnected()) {
            callback.onNetNotConnected();
            callback.onDone();
            return;
        }
        // params goes whole to updateShoppingListItem on the service; its reply is handled exactly
        // like the list-level update.
        service().updateShoppingListItem(params).enqueue(new ResponseCallback<ReturnBody>() {
            @Override
            public void onFailure(Call<ReturnBody> call, Throwable t) {
                proceedFailure(callback, t);
            }

            @Override
            public void onResponse(Call<ReturnBody> call, ApiResponse<ReturnBody> response) {
                if (response == null) {
                    callback.onNullResponse();
                    callback.onDone();
                } else {
                    processEmergencyHeaders(response.rawResponse.headers);
                    if (response.body != null) {
                        if (response.isSuccessful()) {
                            callback.onResponseSuccessful(response.body);
                        } else {
                            try {
                                callback.onResponseNotSuccessful(new String(response.errorBody.bytes()));
                            } catch (JsonParseException | IOException | NullPointerException ex) {
                                if (ex.getCause() != null) {
                                    callback.onFailure(ex.getCause());
                                } else if (ex instanceof IOException) {
                                    callback.onFailure(ex);
                                } else {
                                    callback.onNullResponse();
                                }
                            }
                        }
                    } else if (response.errorBody != null) {
                        try {
                            callback.onResponseNotSuccessful(new String(response.errorBody.bytes()));
                        } catch (JsonParseException | IOException | NullPointerException ex) {
                            if (ex.getCause() != null) {
                                callback.onFailure(ex.getCause());
                            } else if (ex instanceof IOException) {
                                callback.onFailure(ex);
                            } else {
                                callback.onNullResponse();
                            }
                        }
                    } else {
                        callback.onNullResponse();
                    }
                    // Reached after any outcome from a non-null reply; the offline path and the
                    // null-wrapper path each call onDone themselves.
                    callback.onDone();
                }
            }
        });
    }

    /**
     * Deletes the items described by a ShoppingListItemDelete, sent whole through
     * deleteShoppingListItems. Results come back through the same ReturnBody callback type as
     * deleting a list.
     */
    public void deleteShoppingListItem(ShoppingListItemDelete params, final ShoppingListDeleteCallback callback) {
        if (!isConnected()) {
            callback.onNetNotConnected();
            callback.onDone();
            return;
        }
        service().deleteShoppingListItems(params).enqueue(new ResponseCallback<ReturnBody>() {
            @Override
            public void onFailure(Call<ReturnBody> call, Throwable t) {
                proceedFailure(callback, t);
            }

            @Override
            public void onResponse(Call<ReturnBody> call, ApiResponse<ReturnBody> response) {
                if (response == null) {
                    callback.onNullResponse();
                    callback.onDone();
                } else {
                    processEmergencyHeaders(response.rawResponse.headers);
                    if (response.body != null) {
                        if (response.isSuccessful()) {
                            // A successful reply reports the ReturnBody only. The handler is not
                            // told which items were removed beyond what that body holds.
                            callback.onResponseSuccessful(response.body);
                        } else {
                            try {
                                callback.onResponseNotSuccessful(new String(response.errorBody.bytes()));
                            } catch (JsonParseException | IOException | NullPointerException ex) {
                                if (ex.getCause() != null) {
                                    callback.onFailure(ex.getCause());
                                } else if (ex instanceof IOException) {
                                    callback.onFailure(ex);
                                } else {
                                    callback.onNullResponse();
                                }
                            }
                        }
                    } else if (response.errorBody != null) {
                        try {
                            callback.onResponseNotSuccessful(new String(response.errorBody.bytes()));
                        } catch (JsonParseException | IOException | NullPointerException ex) {
                            if (ex.getCause() != null) {
                                callback.onFailure(ex.getCause());
                            } else if (ex instanceof IOException) {
                                callback.onFailure(ex);
                            } else {
                                callback.onNullResponse();
                            }
                        }
                    } else {
                        callback.onNullResponse();
                    }
                    callback.onDone();
                }
            }
        });
    }

    /**
     * Loads the reminder interval options for an email. The success payload is an
     * IntervalsResponse delivered through ShoppingListReminderTypeCallback.
     */
    public void getReminderTypeList(String email, final ShoppingListReminderTypeCallback callback) {
        if (!isConnected()) {
            callback.onNetNotConnected();
            callback.onDone();
            return;
        }
        // The email is the only request argument, so the options are fetched per account, not per
        // list.
        service().getReminderTypeList(email).enqueue(new ResponseCallback<IntervalsResponse>() {
            @Override
            public void onFailure(Call<IntervalsResponse> call, Throwable t) {
                proceedFailure(callback, t);
            }

            @Override
            public void onResponse(Call<IntervalsResponse> call, ApiResponse<IntervalsResponse> response) {
                if (response == null) {
                    callback.onNullResponse();
                    callback.onDone();
                } else {
                    processEmergencyHeaders(response.rawResponse.headers);
                    if (response.body != null) {
                        if (response.isSuccessful()) {
                            // Only a reply with a body and a true isSuccessful() reaches the
                            // handler's success method; every other shape maps to an error or null
                            // outcome.
                            callback.onResponseSuccessful(response.body);
                        } else {
                            try {
                                callback.onResponseNotSuccessful(new String(response.errorBody.bytes()));
                            } catch (JsonParseException | IOException | NullPointerException ex) {
                                if (ex.getCause() != null) {
                                    callback.onFailure(ex.getCause());
                                } else if (ex instanceof IOException) {
                                    callback.onFailure(ex);
                                } else {
                                    callback.onNullResponse();
                                }
                            }
                        }
                    } else if (response.errorBody != null) {
                        try {
                            callback.onResponseNotSuccessful(new String(response.errorBody.bytes()));
                        } catch (JsonParseException | IOException | NullPointerException ex) {
                            if (ex.getCause() != null) {
                                callback.onFailure(ex.getCause());
                            } else if (ex instanceof IOException) {
                                callback.onFailure(ex);
                            } else {
                                callback.onNullResponse();
                            }
                        }
                    } else {
                        callback.onNullResponse();
                    }
                    callback.onDone();
                }
            }
        });
    }

    /**
     * Fetches the InternalsResponse for a username and lid with no connectivity check before or
     * after. When offline, the handler hears back only through the request's own failure or reply
     * path and never through onNetNotConnected.
     */
    public void getInternalList(String username, int lid, final ShoppingListInternalValueCallback callback) {
        // Enqueued directly on service(), not offlineService(), so no offline source is consulted
        // here.
        service().getInternalList(username, lid).enqueue(new ResponseCallback<InternalsResponse>() {
            @Override
            public void onFailure(Call<InternalsResponse> call, Throwable t) {
                proceedFailure(callback, t);
            }

            @Override
            public void onResponse(Call<InternalsResponse> call, ApiResponse<InternalsResponse> response) {
                if (response == null) {
                    callback.onNullResponse();
                    callback.onDone();
                } else {
                    // Headers are processed here before the outcome, as in every other request of
                    // this controller.
                    processEmergencyHeaders(response.rawResponse.headers);
                    if (response.body != null) {
                        if (response.isSuccessful()) {
                            callback.onResponseSuccessful(response.body);
                        } else {
                            try {
                                callback.onResponseNotSuccessful(new String(response.errorBody.bytes()));
                            } catch (JsonParseException | IOException | NullPointerException ex) {
                                if (ex.getCause() != null) {
                                    callback.onFailure(ex.getCause());
                                } else if (ex instanceof IOException) {
                                    callback.onFailure(ex);
                                } else {
                                    callback.onNullResponse();
                                }
                            }
                        }
                    } else if (response.errorBody != null) {
                        try {
                            callback.onResponseNotSuccessful(new String(response.errorBody.bytes()));
                        } catch (JsonParseException | IOException | NullPointerException ex) {
                            if (ex.getCause() != null) {
                                callback.onFailure(ex.getCause());
                            } else if (ex instanceof IOException) {
                                callback.onFailure(ex);
                            } else {
                                callback.onNullResponse();
                            }
                        }
                    } else {
                        // Neither body nor error body: reported as a null response before the
                        // final onDone.
                        callback.onNullResponse();
                    }
                    // Ends every non-null reply; together with the null-wrapper branch, each reply
                    // that reaches onResponse ends in exactly one onDone.
                    callback.onDone();
                }
            }
        });
    }

}
