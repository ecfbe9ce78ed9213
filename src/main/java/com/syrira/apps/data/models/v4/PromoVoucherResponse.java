/*
 * Holds the response to a voucher or promo request: a cart id, an order id, a total discount and
 * the list of promos. Gson fills it from JSON.
 */
package com.syrira.apps.data.models.v4;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PromoVoucherResponse {
  @SerializedName("cartId")
  public long cartId;

  @SerializedName("orderId")
  public long orderId;

  @SerializedName("discountAmount")
  public double discountAmount;

  /**
   * The JSON key "promoList" differs from the field name listPromo. Renaming the field keeps
   * working only if the annotation stays in place.
   */
  @SerializedName("promoList")
  public List<PromoResponse> listPromo;

  public long getCartId() {
    return cartId;
  }

  public void setCartId(long cartId) {
    this.cartId = cartId;
  }

  public double getDiscountAmount() {
    return discountAmount;
  }

  public void setDiscountAmount(double discountAmount) {
    this.discountAmount = discountAmount;
  }

  public List<PromoResponse> getListPromo() {
    return listPromo;
  }

  public void setListPromo(List<PromoResponse> listPromo) {
    this.listPromo = listPromo;
  }

  public long getOrderId() {
    return orderId;
  }

  public void setOrderId(long orderId) {
    this.orderId = orderId;
  }
}
