package com.syrira.apps.data.models.errors;

import com.google.gson.annotations.SerializedName;

/**
 * Error body of the API: the error name, a message for the user and a longer description.
 */
public class ApiErrorResponse {

    @SerializedName("error")
    public String error;
    @SerializedName("message")
    public String message;
    @SerializedName("description")
    public String description;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
