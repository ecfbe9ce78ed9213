/*
 * Holds one process-wide PrepareQuoteResponse. Only the first call to initInstance creates the
 * holder and an empty response, and getInstance returns null until that call.
 */
package com.syrira.apps.data.models.v2;

import com.syrira.apps.data.models.response.PrepareQuoteResponse;

public class PQRSingleton {
    public static PQRSingleton instance = null;
    public PrepareQuoteResponse pqr;

    public static PQRSingleton getInstance(){
        return instance;
    }

    public static void initInstance(){
        if (instance == null){
            instance = new PQRSingleton();
            instance.pqr = new PrepareQuoteResponse();
        }
    }

}
