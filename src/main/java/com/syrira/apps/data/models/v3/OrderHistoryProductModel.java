/*
 * Holds one product line of an order history: name, SKU, image string, product id, price,
 * priceTotal and qtyOrdered as longs, plus a pulsa flag. It has no logic beyond getters and
 * setters, which OrderHistoryProductModel$$Parcelable uses to copy all eight fields to and from a
 * Parcel.
 */
package com.syrira.apps.data.models.v3;

public class OrderHistoryProductModel {

  public String name;
  /**
   * price, priceTotal and qtyOrdered are stored separately. Nothing here derives priceTotal from
   * price times qtyOrdered, so setting one leaves the others unchanged.
   */
  public long price;
  public long priceTotal;
  public String prodImage;
  public long productId;
  public boolean pulsa;
  public long qtyOrdered;
  public String sku;

  public String getName() {
    return name;
  }

  public long getPrice() {
    return price;
  }

  public long getPriceTotal() {
    return priceTotal;
  }

  public String getProdImage() {
    return prodImage;
  }

  public long getProductId() {
    return productId;
  }

  public long getQtyOrdered() {
    return qtyOrdered;
  }

  public String getSku() {
    return sku;
  }

  public boolean isPulsa() {
    return pulsa;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setPrice(long price) {
    this.price = price;
  }

  public void setPriceTotal(long priceTotal) {
    this.priceTotal = priceTotal;
  }

  public void setProdImage(String prodImage) {
    this.prodImage = prodImage;
  }

  public void setProductId(long productId) {
    this.productId = productId;
  }

  public void setPulsa(boolean pulsa) {
    this.pulsa = pulsa;
  }

  public void setQtyOrdered(long qtyOrdered) {
    this.qtyOrdered = qtyOrdered;
  }

  public void setSku(String sku) {
    this.sku = sku;
  }
}
