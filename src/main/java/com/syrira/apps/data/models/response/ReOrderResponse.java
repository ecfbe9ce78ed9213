package com.syrira.apps.data.models.response;

import com.syrira.apps.data.models.v4.CartModel;
import com.syrira.apps.data.models.v5.remote.Promo;

/**
 * Pairs a cart and a promo for a re-order result. Both are set only through the constructor, since
 * there are no Gson annotations or setters.
 */
public class ReOrderResponse {

    public Promo promo;

    public CartModel cart;

    public ReOrderResponse(CartModel cartModel, Promo promo) {
        this.cart = cartModel;
        this.promo = promo;
    }
}
