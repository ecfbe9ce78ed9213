/*
 * Holds the result of removing a product from an order: the updated PreCheckoutResponse and a list
 * of promo error messages.
 */
package com.syrira.apps.data.remote.response;

import com.syrira.apps.data.models.response.checkout.PreCheckoutResponse;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class RemoveProductFromOrderResponse {

    public PreCheckoutResponse preCheckout;

    public ArrayList<String> listPromoError;

    public final PreCheckoutResponse getPreCheckout() {
        return preCheckout;
    }

    public final ArrayList<String> getListPromoError() {
        return listPromoError;
    }

    public final void setListPromoError(ArrayList<String> listPromoError) {
        Intrinsics.checkNotNullParameter(listPromoError, "<set-?>");
        this.listPromoError = listPromoError;
    }

    public final void setPreCheckout(PreCheckoutResponse preCheckout) {
        this.preCheckout = preCheckout;
    }

    public RemoveProductFromOrderResponse() {
        // listPromoError starts as an empty list and its setter rejects null, so unless the public
        // field is assigned directly it can be iterated without a null check; preCheckout stays
        // null until set.
        listPromoError = new ArrayList<>();
    }
}
