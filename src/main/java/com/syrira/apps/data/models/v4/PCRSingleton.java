/*
 * Holds one shared PreCheckoutResponse. getInstance returns null until initInstance runs, and
 * later initInstance calls keep the first instance and its pcr.
 */
package com.syrira.apps.data.models.v4;

import com.syrira.apps.data.models.response.checkout.PreCheckoutResponse;

public class PCRSingleton {

    public PreCheckoutResponse pcr;
    public static PCRSingleton instance;

    public static PCRSingleton getInstance() {
        return instance;
    }

    public static void initInstance() {
        if(instance == null) {

            instance = new PCRSingleton();
            instance.pcr = new PreCheckoutResponse();
        }
    }
}
