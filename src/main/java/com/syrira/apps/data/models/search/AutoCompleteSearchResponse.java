/*
 * Extends SolrResponse with the echoed query text and the inner autocomplete response, read by
 * Gson from the qtext and response keys. The with methods change the field and return this for
 * chaining.
 */
package com.syrira.apps.data.models.search;

import com.google.gson.annotations.SerializedName;

public class AutoCompleteSearchResponse extends SolrResponse {

    @SerializedName("qtext")
    public String qtext;
    @SerializedName("response")
    public AutoCompleteSearchInnerResponse response;

    public AutoCompleteSearchResponse() {
    }

    /**
     * The status and error parameters are stored through the SolrResponse base.
     */
    public AutoCompleteSearchResponse(int status, String error, String qtext, AutoCompleteSearchInnerResponse response) {
        super();
        // Calls go through super because this class overrides withStatus and withError with
        // versions that only return this.
        super.withStatus(status);
        super.withError(error);
        this.qtext = qtext;
        this.response = response;
    }

    public String getQtext() {
        return qtext;
    }

    public AutoCompleteSearchInnerResponse getResponse() {
        return response;
    }

    public void setQtext(String qtext) {
        this.qtext = qtext;
    }

    public void setResponse(AutoCompleteSearchInnerResponse response) {
        this.response = response;
    }

    public AutoCompleteSearchResponse withQtext(String qtext) {
        this.qtext = qtext;
        return this;
    }

    public AutoCompleteSearchResponse withResponse(AutoCompleteSearchInnerResponse response) {
        this.response = response;
        return this;
    }

    /**
     * Narrows the return type to this class for chaining, and the body returns this without
     * touching any field.
     */
    @Override
    public AutoCompleteSearchResponse withError(String error) {
        return this;
    }

    @Override
    public AutoCompleteSearchResponse withStatus(int status) {
        return this;
    }
}
