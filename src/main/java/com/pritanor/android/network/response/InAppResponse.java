/*
 * In-App API response holding one optional push-amp block of message, status and JSON data. The
 * outer toString wraps the block's own JSON text and prints null when no block is set.
 */
package com.pritanor.android.network.response;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Response model for the In-App API.
 */

public final class InAppResponse extends BaseResponse {

    public InAppPushAmpData pushAmpData;

    public final void setPushAmpData(InAppPushAmpData pushAmpData) {
        this.pushAmpData = pushAmpData;
    }

    public final InAppPushAmpData getPushAmpData() {
        return this.pushAmpData;
    }

    @Override
    public String toString() {
        return new StringBuilder("SMTInApppResponse(pushAmpData=").append(this.pushAmpData).append(')').toString();
    }


    public static final class InAppPushAmpData {
        /**
         * Starts empty; the setter rejects null.
         */
        public String message = "";
        public int status;
        public JSONObject data;

        public final void setMessage(String message) {
            Intrinsics.checkNotNullParameter(message, "<set-?>");
            this.message = message;
        }

        public final void setStatus(int status) {
            this.status = status;
        }

        public final void setData(JSONObject data) {
            this.data = data;
        }

        @Override
        public String toString() {
            try {
                JSONObject json = new JSONObject();
                // put removes a key whose value is null, so with no data, message hi and status 1,
                // this yields {"message":"hi","status":1}.
                json.put("data", data);
                json.put("message", message);
                json.put("status", status);
                String result = json.toString();
                Intrinsics.checkNotNullExpressionValue(result, "json.toString()");
                return result;
            } catch (Throwable thrown) {
                // Any failure while building the JSON propagates to the caller instead of
                // producing a fallback string.
                throw rethrowUnchecked(thrown);
            }
        }

        // Passes checked exceptions such as JSONException through without declaring them.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
