package com.syrira.apps.data.models.response;

/**
 * Result of a category search through the Celebros search endpoint. It has the same paged shape
 * as SearchResponse: totals, page, wording, stats, filter, items and banners.
 */
public class CelebrosSearchResponse extends SearchResponse {

    public CelebrosSearchResponse() {
    }
}
