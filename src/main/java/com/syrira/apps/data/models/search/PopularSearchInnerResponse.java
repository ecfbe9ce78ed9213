/*
 * Gson target for the object under a reply's "response" key in PopularSearchResponse, holding its
 * "result" array as a list of PopularSearchResult. The list stays null when that key is absent, so
 * callers of getResult must handle null.
 */
package com.syrira.apps.data.models.search;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PopularSearchInnerResponse
{

    @SerializedName("result")
    public List<PopularSearchResult> result = null;

    public PopularSearchInnerResponse() {
    }

    /**
     *
     * @return
     *     The result
     */
    public List<PopularSearchResult> getResult() {
        return result;
    }

    /**
     *
     * @param result
     *     The result
     */
    public void setResult(List<PopularSearchResult> result) {
        this.result = result;
    }

    public PopularSearchInnerResponse(List<PopularSearchResult> result) {
        super();
        this.result = result;
    }

}
