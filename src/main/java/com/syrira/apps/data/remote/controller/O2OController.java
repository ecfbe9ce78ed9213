/*
 * Wraps the O2O pickup and delivery endpoints of the app's Retrofit service and turns each
 * asynchronous reply into calls on a callback supplied by the caller. When a method sends, it gets
 * the service through the Syrira singleton, enqueues one call and returns at once, so results
 * arrive later on the callback. The get methods follow nearly the same path: a connectivity check,
 * a null check, header processing through the inherited processEmergencyHeaders, success or error
 * reporting, then onDone. The post and upload methods first build a request object or multipart
 * body, and check the Emergency header inline through CheckoutNavigator.
 */
package com.syrira.apps.data.remote.controller;

import android.content.Context;

import com.syrira.apps.Syrira;
import com.syrira.apps.data.models.request.O2OPickUpShipmentRequest;
import com.syrira.apps.data.models.request.O2OReceiveShipmentRequest;
import com.syrira.apps.data.models.response.ErrorReturnBody;
import com.syrira.apps.data.models.response.O2OTransactionSummariesDetailResponse;
import com.syrira.apps.data.models.response.O2OTransactionSummariesResponse;
import com.syrira.apps.data.models.response.O2OTransactionsResponse;

import java.io.File;

import unnamed.CheckoutNavigator;
import retrofit2.Call;
import unnamed.Callback;
import unnamed.ApiResponse;
import unnamed.TransactionsCallback;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import unnamed.TransactionSummariesCallback;
import unnamed.TransactionSummariesDetailCallback;
import unnamed.BaseEventListener;
import unnamed.PostDoneCallback;
import unnamed.UploadSignatureCallback;
import unnamed.FileRequestBody;
import okhttp3.MultipartBody;

/**
 * Holds no fields of its own, so all shared state is read through the Syrira singleton. It extends
 * BaseController for processEmergencyHeaders, which every get method calls on each non-null
 * response.
 */
public class O2OController extends BaseController {


    /**
     * Requests one page of pending transactions for userId, authenticated by token, and passes
     * page to the service unchanged. On every path the callback gets at most one outcome call
     * (onNetNotConnected, onNullResponse, onSuccess or onResponseNotSuccessful) and then onDone.
     */
    public void getTransactionsPending(final Context context, String token, String userId, int page, final TransactionsCallback callback) {
        Syrira.getInstance().getRetrofitHelper().getService().getTransactionsPending(token,userId,page).enqueue(new Callback<O2OTransactionsResponse>() {
            @Override
            public void onResponse(Call<O2OTransactionsResponse> call, ApiResponse<O2OTransactionsResponse> response) {
                // Connectivity is checked again inside the response handler. A reply that arrives
                // after the flag went false is reported as onNetNotConnected and its content is
                // dropped.
                if(!Syrira.getInstance().isConnected){
                    callback.onNetNotConnected();
                    callback.onDone();
                    return;
                }
                // The null check comes before any field is read, because every later line
                // dereferences response.rawResponse.
                if(response==null
                ) {
                    callback.onNullResponse();
                    callback.onDone();
                }else {
                    // Headers are processed before the body is looked at, so this also happens for
                    // error replies.
                    processEmergencyHeaders(context,response.rawResponse.headers);
                    if (response.body!=null) {
                        // A parsed body with a non-success status is sent as its toString() text,
                        // not as an object.
                        if(response.isSuccessful()){
                            callback.onSuccess(response.body);
                        }else{
                            callback.onResponseNotSuccessful(response.body.toString());
                        }
                    }else{
                        // When both body and errorBody are null, no outcome callback fires and
                        // only the onDone below is called.
                        if (response.errorBody != null) {
                            try {
                                // new String(byte[]) decodes with the platform default charset. If
                                // reading the bytes throws, the trimmed HTTP status message is
                                // reported instead.
                                final String json = new String(response.errorBody.bytes());
                                callback.onResponseNotSuccessful(json);
                            } catch (Exception e) {
                                callback.onResponseNotSuccessful(response.rawResponse.message.trim());
                            }
                        }
                    }
                    // onDone runs once on each non-null path, after the outcome call, so callers
                    // can use it to end a loading state.
                    callback.onDone();
                }
            }

            @Override
            public void onFailure(Call<O2OTransactionsResponse> call, Throwable t) {
                // Transport failures are split by the connectivity flag: when online the Throwable
                // is passed on, and when offline the failure becomes onNetNotConnected.
                if(Syrira.getInstance().isConnected)
                    callback.onFailure(t);
                else
                    callback.onNetNotConnected();
                callback.onDone();
            }
        });
    }

    /**
     * Same flow as getTransactionsPending, with startDate and endDate forwarded as the given
     * strings. Their format is not checked here.
     */
    public void getTransactionsPendingByDate(final Context context, String token, String userId, int page, String startDate, String endDate, final TransactionsCallback callback) {
        Syrira.getInstance().getRetrofitHelper().getService().getTransactionsPendingByDate(token,userId,page,startDate,endDate).enqueue(new Callback<O2OTransactionsResponse>() {
            @Override
            public void onResponse(Call<O2OTransactionsResponse> call, ApiResponse<O2OTransactionsResponse> response) {
                if(!Syrira.getInstance().isConnected){
                    callback.onNetNotConnected();
                    callback.onDone();
                    return;
                }
                if(response==null
                ) {
                    callback.onNullResponse();
                    callback.onDone();
                }else {
                    processEmergencyHeaders(context,response.rawResponse.headers);
                    if (response.body!=null) {
                        if(response.isSuccessful()){
                            callback.onSuccess(response.body);
                        }else{
                            callback.onResponseNotSuccessful(response.body.toString());
                        }
                    }else{
                        if (response.errorBody != null) {
                            try {
                                // For example, a 400 reply with no parsed body and an error body
                                // of {"message":"x"} reaches the callback as that raw JSON string.
                                final String json = new String(response.errorBody.bytes());
                                callback.onResponseNotSuccessful(json);
                            } catch (Exception e) {
                                callback.onResponseNotSuccessful(response.rawResponse.message.trim());
                            }
                        }
                    }
                    callback.onDone();
                }
            }

            @Override
            public void onFailure(Call<O2OTransactionsResponse> call, Throwable t) {
                if(Syrira.getInstance().isConnected)
                    callback.onFailure(t);
                else
                    callback.onNetNotConnected();
                callback.onDone();
            }
        });
    }

    /**
     * Fetches transaction summaries. Only the token is sent, with no user or page, and the reply
     * goes through the same checks as the pending list.
     */
    public void getTransactionsSummaries(final Context context, String token, final TransactionSummariesCallback callback) {
        Syrira.getInstance().getRetrofitHelper().getService().getTransactionsSummaries(token).enqueue(new Callback<O2OTransactionSummariesResponse>() {
            @Override
            public void onResponse(Call<O2OTransactionSummariesResponse> call, ApiResponse<O2OTransactionSummariesResponse> response) {
                if(!Syrira.getInstance().isConnected){
                    callback.onNetNotConnected();
                    callback.onDone();
                    return;
                }
                if(response==null
                ) {
                    callback.onNullResponse();
                    callback.onDone();
                }else {
                    processEmergencyHeaders(context,response.rawResponse.headers);
                    if (response.body!=null) {
                        if(response.isSuccessful()){
                            callback.onSuccess(response.body);
                        }else{
                            callback.onResponseNotSuccessful(response.body.toString());
                        }
                    }else{
                        if (response.errorBody != null) {
                            try {
                                final String json = new String(response.errorBody.bytes());
                                callback.onResponseNotSuccessful(json);
                            } catch (Exception e) {
                                callback.onResponseNotSuccessful(response.rawResponse.message.trim());
                            }
                        }
                    }
                    callback.onDone();
                }
            }

            @Override
            public void onFailure(Call<O2OTransactionSummariesResponse> call, Throwable t) {
                if(Syrira.getInstance().isConnected)
                    callback.onFailure(t);
                else
                    callback.onNetNotConnected();
                callback.onDone();
            }
        });
    }

    /**
     * Fetches the detail of the summary identified by referral. A null response calls only onDone,
     * without onNullResponse, so callers waiting for onDone receive it only on the offline,
     * null-response and failure paths.
     */
    public void getTransactionsSummariesDetail(final Context context, String token, String referral, final TransactionSummariesDetailCallback callback) {
        Syrira.getInstance().getRetrofitHelper().getService().getTransactionsSummariesDetail(token,referral).enqueue(new Callback<O2OTransactionSummariesDetailResponse>() {
            @Override
            public void onResponse(Call<O2OTransactionSummariesDetailResponse> call, ApiResponse<O2OTransactionSummariesDetailResponse> response) {
                // offline and empty responses end with onDone so the caller can finish loading
                if(!Syrira.getInstance().isConnected){
                    callback.onNetNotConnected();
                    callback.onDone();
                    return;
                }
                if(response==null
                ) {
                    callback.onDone();
                    return;
                }
                // Reached only when online with a non-null response, so rawResponse can be read
                // here.
                processEmergencyHeaders(context,response.rawResponse.headers);
                if (response.body != null) {
                    if (response.isSuccessful()) {
                        callback.onSuccess(response.body);
                    } else {
                        callback.onResponseNotSuccessful(response.body.toString());
                    }
                } else {

                    if (response.errorBody != null) {
                        try {
                            final String json = new String(response.errorBody.bytes());
                            callback.onResponseNotSuccessful(json);
                        } catch (Exception e) {
                            callback.onResponseNotSuccessful(response.rawResponse.message.trim());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<O2OTransactionSummariesDetailResponse> call, Throwable t) {
                // The failure path reports connectivity and finishes with onDone.
                if(Syrira.getInstance().isConnected)
                    callback.onFailure(t);
                else
                    callback.onNetNotConnected();
                callback.onDone();
            }
        });
    }

    /**
     * Looks up a shipment by its delivery number for userId. No token is sent, and the reply uses
     * the same response type and callback as the pending lists.
     */
    public void getShipment(final Context context, String delivery, String userId, final TransactionsCallback callback) {
        Syrira.getInstance().getRetrofitHelper().getService().getShipment(delivery,userId).enqueue(new Callback<O2OTransactionsResponse>() {
            @Override
            public void onResponse(Call<O2OTransactionsResponse> call, ApiResponse<O2OTransactionsResponse> response) {
                if(!Syrira.getInstance().isConnected){
                    callback.onNetNotConnected();
                    callback.onDone();
                    return;
                }
                if(response==null
                ) {
                    callback.onNullResponse();
                    callback.onDone();
                }else {
                    processEmergencyHeaders(context,response.rawResponse.headers);
                    if (response.body!=null) {
                        if(response.isSuccessful()){
                            callback.onSuccess(response.body);
                        }else{
                            callback.onResponseNotSuccessful(response.body.toString());
                        }
                    }else{
                        if (response.errorBody != null) {
                            try {
                                final String json = new String(response.errorBody.bytes());
                                callback.onResponseNotSuccessful(json);
                            } catch (Exception e) {
                                callback.onResponseNotSuccessful(response.rawResponse.message.trim());
                            }
                        }
                    }
                    callback.onDone();
                }
            }

            @Override
            public void onFailure(Call<O2OTransactionsResponse> call, Throwable t) {
                if(Syrira.getInstance().isConnected)
                    callback.onFailure(t);
                else
                    callback.onNetNotConnected();
                callback.onDone();
            }
        });
    }

    /**
     * Records receipt of shipment delivery and fills the request's email field with userId.
     * Results go to BaseEventListener as onPostShipmentSuccess, onResponseNotSuccessful with error
     * text, or onFailure followed by onDone.
     */
    public void postShipment(final Context context, String delivery, String userId, final BaseEventListener callback) {
        // Only the shipment number and the email are set on the request before it is enqueued.
        O2OReceiveShipmentRequest _param = new O2OReceiveShipmentRequest();
        _param.setShipmentNumber(delivery);
        _param.setEmail(userId);
        Syrira.getInstance().getRetrofitHelper().getService().postShipment(_param).enqueue(new Callback<ErrorReturnBody>() {
            @Override
            public void onResponse(Call<ErrorReturnBody> call, ApiResponse<ErrorReturnBody> response) {
                // All response handling is inside this header check, so with null headers no
                // callback fires.
                if(response.rawResponse.headers!=null){

                    // The Emergency header is shown through CheckoutNavigator only when it is
                    // present and has a length above zero.
                    if(response.rawResponse.headers != null && response.rawResponse.headers.get("Emergency")!=null && response.rawResponse.headers.get("Emergency").length()>0) {
                        String emergencyText = response.rawResponse.headers.get("Emergency");
                        CheckoutNavigator.showEmergency(context, emergencyText);
                    }
                    if (response.body!=null) {
                        // A successful reply discards the ErrorReturnBody content and sends only
                        // the success signal.
                        if (response.isSuccessful()) {
                            callback.onPostShipmentSuccess();
                        } else {
                            // For a non-success reply that still has a parsed body, the message is
                            // read from errorBody, not from the body. If that read throws, nothing
                            // is reported.
                            try {
                                final String json = new String(response.errorBody.bytes());
                                callback.onResponseNotSuccessful(json);
                            } catch (Exception e) {
                                // an unreadable error body is ignored
                            }
                        }

                    } else {
                        if (response.errorBody != null) {
                            try {
                                final String json = new String(response.errorBody.bytes());
                                callback.onResponseNotSuccessful(json);
                            } catch (Exception e) {
                                // an unreadable error body is ignored
                            }
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<ErrorReturnBody> call, Throwable t) {
                // Unlike the get methods, a transport failure calls onFailure and onDone with no
                // connectivity split.
                callback.onFailure(t);
                callback.onDone();
            }
        });
    }

    /**
     * Confirms pickup of shipment delivery. Rname goes into the receiver name field, otpCode into
     * the pass code field, and userId into the email field.
     */
    public void postDone(final Context context, String delivery, String userId, String Rname, String otpCode, final PostDoneCallback callback) {
        O2OPickUpShipmentRequest _param = new O2OPickUpShipmentRequest();
        _param.setShipmentNumber(delivery);
        _param.setEmail(userId);
        _param.setReceiverName(Rname);
        _param.setPassCode(otpCode);
        // Header and error handling below match postShipment, and onDone is called only from
        // onFailure.
        Syrira.getInstance().getRetrofitHelper().getService().postDone(_param).enqueue(new Callback<ErrorReturnBody>() {
            @Override
            public void onResponse(Call<ErrorReturnBody> call, ApiResponse<ErrorReturnBody> response) {
                if(response.rawResponse.headers!=null){

                    if(response.rawResponse.headers != null && response.rawResponse.headers.get("Emergency")!=null && response.rawResponse.headers.get("Emergency").length()>0) {
                        String emergencyText = response.rawResponse.headers.get("Emergency");
                        CheckoutNavigator.showEmergency(context, emergencyText);
                    }
                    if (response.body!=null) {
                        if (response.isSuccessful()) {
                            // Success is signalled through onPostDoneSuccess and carries no data
                            // from the reply.
                            callback.onPostDoneSuccess();
                        } else {
                            try {
                                final String json = new String(response.errorBody.bytes());
                                callback.onResponseNotSuccessful(json);
                            } catch (Exception e) {
                                // an unreadable error body is ignored
                            }
                        }

                    } else {
                        if (response.errorBody != null) {
                            try {
                                final String json = new String(response.errorBody.bytes());
                                callback.onResponseNotSuccessful(json);
                            } catch (Exception e) {
                                // an unreadable error body is ignored
                            }
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<ErrorReturnBody> call, Throwable t) {
                // A failed transport reports the Throwable and then onDone, whatever the
                // connectivity flag.
                callback.onFailure(t);
                callback.onDone();
            }
        });
    }

    /**
     * Uploads the file at path as a multipart request together with the delivery number. When no
     * file exists at path, the method returns without sending a request or calling the callback.
     */
    public void uploadSignature(final Context context, String delivery, String path, final UploadSignatureCallback callback){
        File file = new File(path);
        if(file.exists()) {
            // The delivery number travels as a text/plain part built from the given string.
            MediaType type = MediaType.parse("text/plain");
            RequestBody deliveryNumber = RequestBody.create(type, delivery);

            MediaType fileType = MediaType.parse("image/png");
            // The file is always labelled image/png, whatever its real contents are.
            RequestBody reqFile = new FileRequestBody(file, fileType);

            // The file part is named fileImage and carries the file's own name, so a path ending
            // in sign.png is sent with filename sign.png.
            MultipartBody.Part postPayment = MultipartBody.Part.createFormData("fileImage", file.getName(), reqFile);
            Syrira.getInstance().getRetrofitHelper().getService().uploadSignature(deliveryNumber, postPayment).enqueue(new Callback<ErrorReturnBody>() {
                @Override
                public void onResponse(Call<ErrorReturnBody> call, ApiResponse<ErrorReturnBody> response) {
                    if(response.rawResponse.headers!=null){
                        
                        if(response.rawResponse.headers != null && response.rawResponse.headers.get("Emergency")!=null && response.rawResponse.headers.get("Emergency").length()>0) {
                            String emergencyText = response.rawResponse.headers.get("Emergency");
                            CheckoutNavigator.showEmergency(context, emergencyText);
                        }
                        if (response.body!=null) {
                            if (response.isSuccessful()) {
                                // Unlike the post methods, a successful upload passes the parsed
                                // ErrorReturnBody to onSuccess.
                                callback.onSuccess(response.body);
                            } else {
                                try {
                                    final String json = new String(response.errorBody.bytes());
                                    callback.onResponseNotSuccessful(json);
                                } catch (Exception e) {
                                    // an unreadable error body is ignored
                                }
                            }

                        } else {
                            // Error text is reported only when errorBody can be read, and a failed
                            // read is dropped silently.
                            if (response.errorBody != null) {
                                try {
                                    final String json = new String(response.errorBody.bytes());
                                    callback.onResponseNotSuccessful(json);
                                } catch (Exception e) {
                                    // an unreadable error body is ignored
                                }
                            }
                        }
                    }

                }

                @Override
                public void onFailure(Call<ErrorReturnBody> call, Throwable t) {
                    // Failure handling matches the post methods: onFailure, then onDone, with no
                    // connectivity check.
                    callback.onFailure(t);
                    callback.onDone();
                }
            });
        }
    }
}
