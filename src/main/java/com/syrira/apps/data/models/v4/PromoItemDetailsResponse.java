/*
 * Holds one item entry of a promo result: the product id, its discount amount, a quantity and an
 * order-line id. Gson fills it from the matching JSON keys.
 */
package com.syrira.apps.data.models.v4;

import com.google.gson.annotations.SerializedName;

public class PromoItemDetailsResponse {

  @SerializedName("productId")
  public long productId;
  /**
   * A double amount, read straight from "discountAmount". The class does not compute or check it.
   */
  @SerializedName("discountAmount")
  public double discountAmount;
  @SerializedName("quantity")
  public int quantity;
  /**
   * A long id, kept separately from productId. The two are not linked here.
   */
  @SerializedName("transactionOrderProductId")
  public long transactionOrderProductId;

  public long getProductId() {
    return productId;
  }

  public void setProductId(long productId) {
    this.productId = productId;
  }

  public double getDiscountAmount() {
    return discountAmount;
  }

  public void setDiscountAmount(double discountAmount) {
    this.discountAmount = discountAmount;
  }

  public int getQuantity() {
    return quantity;
  }

  public void setQuantity(int quantity) {
    this.quantity = quantity;
  }

  public long getTransactionOrderProductId() {
    return transactionOrderProductId;
  }

  public void setTransactionOrderProductId(long transactionOrderProductId) {
    this.transactionOrderProductId = transactionOrderProductId;
  }
}
