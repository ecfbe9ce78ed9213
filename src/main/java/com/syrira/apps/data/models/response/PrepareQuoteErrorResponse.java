/*
 * Holds the error body Gson parses when preparing a quote fails. It carries a status code,
 * message, timestamp and error text, two untyped extra and exception values, and a list of
 * products with their quantity problems. Getters and setters pass values through unchanged.
 */
package com.syrira.apps.data.models.response;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PrepareQuoteErrorResponse {

    /**
     * Boxed, so a missing "status" reads as null rather than 0. Check before unboxing.
     */
    @SerializedName("status")
    public Integer status;

    @SerializedName("message")
    public String message;

    /**
     * Declared as Object, so Gson fills it with generic values such as maps, lists, strings,
     * doubles or booleans, depending on the JSON. Callers must check its type before casting.
     */
    @SerializedName("extras")
    public Object extras;

    @SerializedName("exception")
    public Object exception;

    /**
     * Starts as an empty list, and the default constructor Gson uses keeps it that way when the
     * "data" key is absent.
     */
    @SerializedName("data")
    public List<QuotationErrorProducts> data = new ArrayList<>();

    @SerializedName("timestamp")
    public String timestamp;

    @SerializedName("error")
    public String error;

    public List<QuotationErrorProducts> getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public Object getException() {
        return exception;
    }

    public Object getExtras() {
        return extras;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setData(List<QuotationErrorProducts> data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setException(Object exception) {
        this.exception = exception;
    }

    public void setExtras(Object extras) {
        this.extras = extras;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
