/*
 * Extends SolrResponse with the "response" object of a popular-search reply, which Gson maps to a
 * PopularSearchInnerResponse; results stays null when the reply has no such key.
 */
package com.syrira.apps.data.models.search;

import com.google.gson.annotations.SerializedName;

public class PopularSearchResponse extends SolrResponse
{

    @SerializedName("response")
    public PopularSearchInnerResponse results;

    /**
     *
     * @return
     *     The results
     */
    public PopularSearchInnerResponse getResults() {
        return results;
    }

    /**
     *
     * @param results
     *     The results
     */
    public void setResults(PopularSearchInnerResponse results) {
        this.results = results;
    }

}
