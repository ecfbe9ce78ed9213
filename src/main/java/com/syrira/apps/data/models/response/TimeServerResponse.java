/*
 * Holds the server time and time zone exactly as the "timeServer" and "timeZone" strings arrive.
 * Nothing here parses them into a date or time type, so callers interpret them.
 */
package com.syrira.apps.data.models.response;

import com.google.gson.annotations.SerializedName;

public class TimeServerResponse {
    @SerializedName("timeServer")
    public String timeServer;
    @SerializedName("timeZone")
    public String timeZone;

    public String getTimeServer() {
        return timeServer;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeServer(String timeServer) {
        this.timeServer = timeServer;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }
}
