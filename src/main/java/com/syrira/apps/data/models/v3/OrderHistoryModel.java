/*
 * Holds one order-history entry: amounts as doubles, jumlahShipping as a long, date and status
 * strings, payment fields and a list of OrderHistoryDetailModel lines. Fields are public and also
 * exposed through getters and setters. OrderHistoryModel$$Parcelable uses these accessors to copy
 * every field except deeplinkContinuePayment into and out of a Parcel. The only logic is
 * isShowContinuePayment, which reports whether deeplinkContinuePayment holds any text.
 */
package com.syrira.apps.data.models.v3;

import java.util.List;

public class OrderHistoryModel {

  public String alfaOrder;
  /**
   * Five amounts held as binary floating point, so decimal values such as 0.1 are not stored
   * exactly; the parcel wrapper passes each through writeDouble unchanged.
   */
  public double countDiscount, countDiscountShipping, countShipping, countSubtotal, countTotal;
  public String createdDate;
  /**
   * May be null. The parcel wrapper restores a null list as null and an empty list as empty.
   */
  public List<OrderHistoryDetailModel> detailOrderHistory;
  public String dueDate;
  public long  jumlahShipping;
  public String methodPayment;
  public String orderStatus;
  public String paymentInfo;
  public String paymentStatus;
  /**
   * Starts as the empty string rather than null. The parcel wrapper does not write it, so a model
   * rebuilt from a parcel holds this empty value and isShowContinuePayment returns false.
   */
  public String deeplinkContinuePayment = "";
  public boolean virtualFlag;
  public String virtualProductRef;

  public String getAlfaOrder() {
    return alfaOrder;
  }

  public double getCountDiscount() {
    return countDiscount;
  }

  public double getCountDiscountShipping() {
    return countDiscountShipping;
  }

  public double getCountShipping() {
    return countShipping;
  }

  public double getCountSubtotal() {
    return countSubtotal;
  }

  public double getCountTotal() {
    return countTotal;
  }

  public String getCreatedDate() {
    return createdDate;
  }

  public String getDeeplinkContinuePayment() {
    return deeplinkContinuePayment;
  }

  public List<OrderHistoryDetailModel> getDetailOrderHistory() {
    return detailOrderHistory;
  }

  public String getDueDate() {
    return dueDate;
  }

  public long getJumlahShipping() {
    return jumlahShipping;
  }

  public boolean isVirtualFlag() {
    return virtualFlag;
  }

  public String getMethodPayment() {
    return methodPayment;
  }

  public String getOrderStatus() {
    return orderStatus;
  }

  public String getPaymentInfo() {
    return paymentInfo;
  }

  public String getPaymentStatus() {
    return paymentStatus;
  }

  public String getVirtualProductRef() {
    return virtualProductRef;
  }

  /**
   * True only for a non-null string of at least one character: null and "" give false, while "x"
   * gives true. Whitespace counts, so " " also gives true.
   */
  public boolean isShowContinuePayment() {
    if (deeplinkContinuePayment == null) {
      return false;
    }

    return deeplinkContinuePayment.length() >= 1;
  }

  public void setAlfaOrder(String alfaOrder) {
    this.alfaOrder = alfaOrder;
  }

  public void setCountDiscount(double countDiscount) {
    this.countDiscount = countDiscount;
  }

  public void setCountDiscountShipping(double countDiscountShipping) {
    this.countDiscountShipping = countDiscountShipping;
  }

  public void setCountShipping(double countShipping) {
    this.countShipping = countShipping;
  }

  public void setCountSubtotal(double countSubtotal) {
    this.countSubtotal = countSubtotal;
  }

  public void setCountTotal(double countTotal) {
    this.countTotal = countTotal;
  }

  public void setCreatedDate(String createdDate) {
    this.createdDate = createdDate;
  }

  /**
   * Stores the caller's list reference rather than a copy, so later changes to that list show
   * through getDetailOrderHistory.
   */
  public void setDetailOrderHistory(List<OrderHistoryDetailModel> detailOrderHistory) {
    this.detailOrderHistory = detailOrderHistory;
  }

  public void setDueDate(String dueDate) {
    this.dueDate = dueDate;
  }

  public void setJumlahShipping(long jumlahShipping) {
    this.jumlahShipping = jumlahShipping;
  }

  public void setVirtualFlag(boolean virtualFlag) {
    this.virtualFlag = virtualFlag;
  }

  public void setMethodPayment(String methodPayment) {
    this.methodPayment = methodPayment;
  }

  public void setOrderStatus(String orderStatus) {
    this.orderStatus = orderStatus;
  }

  public void setPaymentInfo(String paymentInfo) {
    this.paymentInfo = paymentInfo;
  }

  public void setPaymentStatus(String paymentStatus) {
    this.paymentStatus = paymentStatus;
  }

  public void setVirtualProductRef(String virtualProductRef) {
    this.virtualProductRef = virtualProductRef;
  }
}
