/*
 * Holds one shared PulsaResponse and PhoneNumberResponse in a single static instance.
 */
package com.syrira.apps.data.models.v2;

import com.syrira.apps.data.models.response.PhoneNumberResponse;
import com.syrira.apps.data.models.response.PulsaResponse;

public class PulsaSingleton {

    public static PulsaSingleton instance;

    public PulsaResponse pulsaResponse;
    public PhoneNumberResponse phoneNumberResponse;

    /**
     * Returns null until initInstance has run; calling initInstance again keeps the existing
     * instance and its responses.
     */
    public static PulsaSingleton getInstance() {
        return instance;
    }

    public static void initInstance() {
        if (instance == null) {
            instance = new PulsaSingleton();
        }
    }

}
