/*
 * Inbox API response carrying a list of inbox messages. Each message has text defaulting to empty,
 * a timestamp defaulting to -1, and payload and status strings. Both strings must be set before
 * they are read, because their getters throw while unset.
 */
package com.pritanor.android.network.response;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Response model for the Inbox API.
 */

public final class InboxResponse extends BaseResponse {

    /**
     * May be null until set; the getter hands back this same list, so changes made through it
     * affect the response.
     */
    public ArrayList<InboxMessage> messages;

    public final void setMessages(ArrayList<InboxMessage> messages) {
        this.messages = messages;
    }

    public final ArrayList<InboxMessage> getMessages() {
        return this.messages;
    }


    public static final class InboxMessage {
        public String message = "";
        /**
         * Stays -1 until setTimestamp is called; the getter returns it unchecked, so callers must
         * test for -1.
         */
        public long timestamp = -1L;
        public String payload;
        public String status;

        /**
         * Throws UninitializedPropertyAccessException while payload is null; getStatus behaves the
         * same way for status.
         */
        public final String getPayload() {
            String value = this.payload;
            if (value == null) {
                Intrinsics.throwUninitializedPropertyAccessException("payload");
                throw null;
            }

            return value;
        }

        public final String getStatus() {
            String value = this.status;
            if (value == null) {
                Intrinsics.throwUninitializedPropertyAccessException("status");
                throw null;
            }

            return value;
        }

        public final void setMessage(String message) {
            Intrinsics.checkNotNullParameter(message, "<set-?>");
            this.message = message;
        }

        public final String getMessage() {
            return this.message;
        }

        public final void setPayload(String payload) {
            Intrinsics.checkNotNullParameter(payload, "<set-?>");
            this.payload = payload;
        }

        public final void setStatus(String status) {
            Intrinsics.checkNotNullParameter(status, "<set-?>");
            this.status = status;
        }

        public final long getTimestamp() {
            return this.timestamp;
        }

        public final void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }
    }
}
