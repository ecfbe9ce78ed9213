/*
 * Shares one static SearchResponse that exists only after initInstance creates it.
 */
package com.syrira.apps.data.models.v2;

import com.syrira.apps.data.models.response.SearchResponse;

public class SearchSingleton {

    public static SearchSingleton instance;

    public static SearchSingleton getInstance() {
        return instance;
    }

    /**
     * Later calls keep the existing instance and its searchResponse; until the first call,
     * getInstance returns null.
     */
    public static void initInstance() {
        if (instance == null) {
            instance = new SearchSingleton();
            instance.searchResponse = new SearchResponse();
        }
    }

    public SearchResponse searchResponse;
}
