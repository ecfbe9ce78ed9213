/*
 * Holds one promo's data as Gson reads it: id, name, voucher code, description, discount, a list
 * of excluded product ids, a result flag with a reason, and per-item details. The accessors only
 * read and write the public fields, and the fields can also be reached directly.
 */
package com.syrira.apps.data.models.v4;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PromoResponse {

  @SerializedName("promoId")
  public long promoId;
  @SerializedName("promoName")
  public String promoName;
  @SerializedName("voucherCode")
  public String voucherCode;
  @SerializedName("promoDescription")
  public String promoDescription;
  @SerializedName("discountAmount")
  public double discountAmount;
  /**
   * Excluded product ids are ints here, while PromoItemDetailsResponse.productId is a long. The
   * array is null when the key is absent.
   */
  @SerializedName("blackListProduct")
  public int[] blackListProduct;
  /**
   * reason and result come as a pair from the response. The class does not connect them;
   * isResult() returns only the stored boolean.
   */
  @SerializedName("reason")
  public String reason;
  @SerializedName("result")
  public boolean result;
  /**
   * Each element is a PromoItemDetailsResponse. The list is null if the key is missing, and the
   * setter stores the reference it is given.
   */
  @SerializedName("listPromoItemDetails")
  public List<PromoItemDetailsResponse> listPromoItemDetails;

  public long getPromoId() {
    return promoId;
  }

  public void setPromoId(long promoId) {
    this.promoId = promoId;
  }

  public String getPromoName() {
    return promoName;
  }

  public void setPromoName(String promoName) {
    this.promoName = promoName;
  }

  public String getVoucherCode() {
    return voucherCode;
  }

  public void setVoucherCode(String voucherCode) {
    this.voucherCode = voucherCode;
  }

  public String getPromoDescription() {
    return promoDescription;
  }

  public void setPromoDescription(String promoDescription) {
    this.promoDescription = promoDescription;
  }

  public double getDiscountAmount() {
    return discountAmount;
  }

  public void setDiscountAmount(double discountAmount) {
    this.discountAmount = discountAmount;
  }

  public int[] getBlackListProduct() {
    return blackListProduct;
  }

  public void setBlackListProduct(int[] blackListProduct) {
    this.blackListProduct = blackListProduct;
  }

  public String getReason() {
    return reason;
  }

  public void setReason(String reason) {
    this.reason = reason;
  }

  public boolean isResult() {
    return result;
  }

  public void setResult(boolean result) {
    this.result = result;
  }

  public List<PromoItemDetailsResponse> getListPromoItemDetails() {
    return listPromoItemDetails;
  }

  public void setListPromoItemDetails(
      List<PromoItemDetailsResponse> listPromoItemDetails) {
    this.listPromoItemDetails = listPromoItemDetails;
  }
}
