package com.pritanor.android.inapp.models;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the date and payload for one event. Both fields stay null until their setters run, and
 * reading them before then throws instead of returning null.
 */
public final class EventData {

    /**
     * Never returns null: when the field was never set, Intrinsics.throwUninitializedPropertyAccessException runs and the following throw null
     * raises a NullPointerException.
     */
    public final String getEventDate() {
        String str = this.eventDate;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("eventDate");
        throw null;
    }

    /**
     * Never returns null: when the field was never set, Intrinsics.throwUninitializedPropertyAccessException runs and the following throw null
     * raises a NullPointerException.
     */
    public final String getEventPayload() {
        String str = this.eventPayload;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("eventPayload");
        throw null;
    }

    public final void setEventDate(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.eventDate = str;
    }

    public final void setEventPayload(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.eventPayload = str;
    }

    public final void setReservedEventOne(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
    }

    public final void setReservedEventThree(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
    }

    public final void setReservedEventTwo(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
    }

    public String eventPayload;
    public String eventDate;
}
