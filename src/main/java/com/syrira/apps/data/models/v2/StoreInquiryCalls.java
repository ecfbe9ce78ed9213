/*
 * Pairs a raw Retrofit Call with a seller id; both are public fields with plain accessors.
 */
package com.syrira.apps.data.models.v2;

import retrofit2.Call;

public class StoreInquiryCalls {
    public Call theCall;
    public String sellerId;

    public String getSellerId() {
        return sellerId;
    }

    public Call getTheCall() {
        return theCall;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public void setTheCall(Call theCall) {
        this.theCall = theCall;
    }
}
