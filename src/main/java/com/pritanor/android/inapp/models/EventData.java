package com.pritanor.android.inapp.models;

import unnamed.s33;

/**
 * Holds the date and payload for one event. Both fields stay null until their setters run, and
 * reading them before then throws instead of returning null.
 */
public final class EventData {

    /**
     * Never returns null: when the field was never set, s33.l runs and the following throw null
     * raises a NullPointerException.
     */
    public final String getEventDate() {
        String str = this.eventDate;
        if (str != null) {
            return str;
        }
        s33.l("eventDate");
        throw null;
    }

    /**
     * Never returns null: when the field was never set, s33.l runs and the following throw null
     * raises a NullPointerException.
     */
    public final String getEventPayload() {
        String str = this.eventPayload;
        if (str != null) {
            return str;
        }
        s33.l("eventPayload");
        throw null;
    }

    public final void setEventDate(String str) {
        s33.f(str, "<set-?>");
        this.eventDate = str;
    }

    public final void setEventPayload(String str) {
        s33.f(str, "<set-?>");
        this.eventPayload = str;
    }

    public final void setReservedEventOne(String str) {
        s33.f(str, "<set-?>");
    }

    public final void setReservedEventThree(String str) {
        s33.f(str, "<set-?>");
    }

    public final void setReservedEventTwo(String str) {
        s33.f(str, "<set-?>");
    }

    public String eventPayload;
    public String eventDate;
}
