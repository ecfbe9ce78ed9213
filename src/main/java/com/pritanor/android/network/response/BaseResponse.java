/*
 * Shared state for API response models: the API type a response belongs to, the request time, an
 * enabled flag defaulting to true, a nullable response code and a flagged marker. Subclasses add
 * their own payload and reach these fields through the final accessors.
 */
package com.pritanor.android.network.response;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base class for API responses.
 */
public class BaseResponse {

    public ApiRequest.ApiTypeId smtApiTypeID;

    public long requestTime;

    public boolean enabled = true;

    /**
     * Boxed, so it stays null until setResponseCode is called.
     */
    public Integer responseCode;

    public boolean flagged;

    public final void setSmtApiTypeID(ApiRequest.ApiTypeId smtApiTypeID) {
        Intrinsics.checkNotNullParameter(smtApiTypeID, "<set-?>");
        this.smtApiTypeID = smtApiTypeID;
    }

    public final long getRequestTime() {
        return this.requestTime;
    }

    public final void setRequestTime(long requestTime) {

        this.requestTime = requestTime;
    }

    /**
     * Throws UninitializedPropertyAccessException if the type was never set, so callers must set
     * it before reading it.
     */
    public final ApiRequest.ApiTypeId getSmtApiTypeID() {
        ApiRequest.ApiTypeId value = this.smtApiTypeID;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("smtApiTypeID");
            throw null;
        }

        return value;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final Integer getResponseCode() {
        return this.responseCode;
    }

    public final void setResponseCode(Integer responseCode) {
        this.responseCode = responseCode;
    }

    public final boolean isFlagged() {
        return this.flagged;
    }

    public final void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public final void setUnusedString(String value) {
    }
}
