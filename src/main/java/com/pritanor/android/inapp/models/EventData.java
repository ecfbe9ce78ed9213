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
        if (this.eventDate != null) {
            return this.eventDate;
        }
        Intrinsics.throwUninitializedPropertyAccessException("eventDate");
        throw null;
    }

    /**
     * Never returns null: when the field was never set, Intrinsics.throwUninitializedPropertyAccessException runs and the following throw null
     * raises a NullPointerException.
     */
    public final String getEventPayload() {
        if (this.eventPayload != null) {
            return this.eventPayload;
        }
        Intrinsics.throwUninitializedPropertyAccessException("eventPayload");
        throw null;
    }

    public final void setEventDate(String eventDate) {
        Intrinsics.checkNotNullParameter(eventDate, "<set-?>");
        this.eventDate = eventDate;
    }

    public final void setEventPayload(String eventPayload) {
        Intrinsics.checkNotNullParameter(eventPayload, "<set-?>");
        this.eventPayload = eventPayload;
    }

    public final void setReservedEventOne(String reservedEventOne) {
        Intrinsics.checkNotNullParameter(reservedEventOne, "<set-?>");
    }

    public final void setReservedEventThree(String reservedEventThree) {
        Intrinsics.checkNotNullParameter(reservedEventThree, "<set-?>");
    }

    public final void setReservedEventTwo(String reservedEventTwo) {
        Intrinsics.checkNotNullParameter(reservedEventTwo, "<set-?>");
    }

    public String eventPayload;
    public String eventDate;
}
