package com.syrira.apps.data.models.v4;

import java.util.List;

import unnamed.ApiFieldName;

/**
 * Voucher check for a cart or order, listing each promo applied.
 */
public class PromoVoucherResponse {
  @ApiFieldName("cartId")
  public long cartId;

  @ApiFieldName("orderId")
  public long orderId;

  /**
   * Overall discount; nothing here checks that it equals the sum of the listPromo amounts.
   */
  @ApiFieldName("discountAmount")
  public double discountAmount;

  /**
   * The Java name differs from the API key "promoList".
   */
  @ApiFieldName("promoList")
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
