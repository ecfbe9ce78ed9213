/*
 * Gson reads a nested response object with a numeric code and a message, plus a top-level count,
 * into this class and its static Response.
 */
package com.syrira.apps.data.models.response;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {
    @SerializedName("response")
    public Response mResponse;
    @SerializedName("count")
    public int mCount;

    public int getCount() {
        return mCount;
    }

    public Response getResponse() {
        return mResponse;
    }

    public void setCount(int count) {
        this.mCount = count;
    }

    public void setResponse(Response response) {
        this.mResponse = response;
    }

    /**
     * Being static, a Response can be built without an enclosing BaseResponse; a missing response
     * key leaves mResponse null, so getResponse then returns null.
     */
    public static class Response {
        @SerializedName("response_code")
        public int responseCode;
        @SerializedName("response_message")
        public String responseMessage;

        public int getResponseCode() {
            return responseCode;
        }

        public String getResponseMessage() {
            return responseMessage;
        }

        public void setResponseCode(int responseCode) {
            this.responseCode = responseCode;
        }

        public void setResponseMessage(String responseMessage) {
            this.responseMessage = responseMessage;
        }
    }
}
