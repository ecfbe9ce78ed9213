/*
 * PushAmp API response holding one optional settings block. The block has an enabled flag (default
 * true), an interval (default 15), a list of notification strings that must be set before it is
 * read, and an optional list of excluded strings. Both toString methods build plain text, and the
 * inner one fails while notificationString is unset.
 */
package com.pritanor.android.network.response;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Response model for the PushAmp API.
 */

public final class PushAmpResponse extends BaseResponse {

    /**
     * May be null; the outer toString then prints pushAmpData=null.
     */
    public PushAmpData pushAmpData;


    public final void setPushAmpData(PushAmpData pushAmpData) {
        this.pushAmpData = pushAmpData;
    }

    public final PushAmpData getPushAmpData() {
        return this.pushAmpData;
    }

    @Override
    public String toString() {
        return new StringBuilder("SMTPushAmpResponse(pushAmpData=").append(this.pushAmpData).append(')').toString();
    }


    public static final class PushAmpData {
        public boolean paEnabled = true;
        /**
         * Stored and returned as given; no range is enforced, so zero or negative values pass
         * through.
         */
        public int paInterval = 15;

        public ArrayList<String> notificationString;

        /**
         * Nullable and left out of toString.
         */
        public ArrayList<String> excludedStrings;

        public final void setPaEnabled(boolean paEnabled) {

            this.paEnabled = paEnabled;
        }

        public final boolean isPaEnabled() {
            return this.paEnabled;
        }

        public final int getPaInterval() {
            return this.paInterval;
        }

        public final void setPaInterval(int paInterval) {

            this.paInterval = paInterval;
        }

        public final ArrayList<String> getExcludedStrings() {
            return this.excludedStrings;
        }

        public final void setExcludedStrings(ArrayList<String> excludedStrings) {
            this.excludedStrings = excludedStrings;
        }


        /**
         * Throws UninitializedPropertyAccessException while unset; setNotificationString rejects
         * null, so once set through the accessors it stays non-null.
         */
        public final ArrayList<String> getNotificationString() {
            ArrayList<String> value = this.notificationString;
            if (value == null) {
                Intrinsics.throwUninitializedPropertyAccessException("notificationString");
                throw null;
            }

            return value;
        }

        public final void setNotificationString(ArrayList<String> notificationString) {
            Intrinsics.checkNotNullParameter(notificationString, "<set-?>");
            this.notificationString = notificationString;
        }

        public final void setUnusedList(ArrayList<String> list) {

        }


        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("PushAmpData(paEnabled=").append(this.paEnabled)
                    .append(", paInterval=").append(this.paInterval)
                    .append(", notificationString=");
            // Checked before appending, so printing the response throws if notificationString was
            // never set. With defaults and ["a","b"], the result is PushAmpData(paEnabled=true,
            // paInterval=15, notificationString=[a, b]).
            ArrayList<String> value = this.notificationString;
            if (value == null) {
                Intrinsics.throwUninitializedPropertyAccessException("notificationString");
                throw null;
            }
            return builder.append(value).append(')').toString();
        }
    }
}
