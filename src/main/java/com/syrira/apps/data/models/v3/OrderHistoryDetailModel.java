/*
 * Holds the details of one order history entry as public fields with plain getters and setters and
 * no other logic. It has long and double values, many strings, lists of address, product, status
 * and key-value pair models, a single PulsaInfoObject and an isVirtual flag. The parcel wrapper
 * reads every field except isVirtual through the getters and rebuilds a new instance with the
 * no-argument constructor and the setters. A field added here is therefore lost in a parcel round
 * trip until matching write and read steps are added there.
 */
package com.syrira.apps.data.models.v3;

import com.syrira.apps.data.models.v2.KeyValuePairModel;

import java.util.List;

public class OrderHistoryDetailModel {

    public String awb;
    public long billingAddressId;
    public String constDateText;
    public long discountAmount;
    public String expectedTime;
    public String finishCreated;
    public long grandTotal;
    /**
     * The three history lists may be null. The parcel wrapper keeps null apart from empty by
     * writing -1 for null.
     */
    public List<OrderHistoryAddressModel> historyAddresses;
    public List<OrderHistoryProductModel> historyProducts;
    public List<OrderHistoryStatusModel> historyStatuses;
    public String incrementId;
    public String invoiceCreated;
    /**
     * Starts false and is not written to a parcel, so an instance rebuilt from one always holds
     * false here, whatever the sender had.
     */
    public boolean isVirtual = false;
    public String kurir;
    public String orderCreated;
    public String orderUpdated;
    public String prepareCreated;
    /**
     * Written and read in place as one nested object, not as a list.
     */
    public PulsaInfoObject pulsaInfoObject;
    public String pulsaPhoneNumber;
    public String shipmentCreated;
    public long shippingAddressId;
    public long shippingAmount;
    public String shippingDesc;
    public long shippingDiscountAmount;
    public String state;
    public String status;
    /**
     * The only floating-point field; the other numeric fields are long. The parcel carries it with
     * writeDouble and readDouble.
     */
    public double subTotal;
    public long totalQtyOrdered;
    /**
     * Typed with KeyValuePairModel from the v2 package, so its parcel handling comes from that
     * package's wrapper.
     */
    public List<KeyValuePairModel> virtualInfo;

    /**
     * The parcel reader needs this no-argument constructor to create an empty instance before
     * filling it through the setters.
     */
    public OrderHistoryDetailModel() {
    }

    /**
     * Getters return fields unchanged, with no null-to-default handling like KeyStatusPairModel's
     * getKeyValue.
     */
    public String getAwb() {
        return awb;
    }

    public long getBillingAddressId() {
        return billingAddressId;
    }

    public String getConstDateText() {
        return constDateText;
    }

    public long getDiscountAmount() {
        return discountAmount;
    }

    public String getExpectedTime() {
        return expectedTime;
    }

    public String getFinishCreated() {
        return finishCreated;
    }

    public long getGrandTotal() {
        return grandTotal;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes a caller makes to it change
     * this model.
     */
    public List<OrderHistoryAddressModel> getHistoryAddresses() {
        return historyAddresses;
    }

    public List<OrderHistoryProductModel> getHistoryProducts() {
        return historyProducts;
    }

    public List<OrderHistoryStatusModel> getHistoryStatuses() {
        return historyStatuses;
    }

    public String getIncrementId() {
        return incrementId;
    }

    public String getInvoiceCreated() {
        return invoiceCreated;
    }

    public String getKurir() {
        return kurir;
    }

    public String getOrderCreated() {
        return orderCreated;
    }

    public String getOrderUpdated() {
        return orderUpdated;
    }

    public String getPrepareCreated() {
        return prepareCreated;
    }

    public PulsaInfoObject getPulsaInfoObject() {
        return pulsaInfoObject;
    }

    public String getPulsaPhoneNumber() {
        return pulsaPhoneNumber;
    }

    public String getShipmentCreated() {
        return shipmentCreated;
    }

    public long getShippingAddressId() {
        return shippingAddressId;
    }

    public long getShippingAmount() {
        return shippingAmount;
    }

    public String getShippingDesc() {
        return shippingDesc;
    }

    public long getShippingDiscountAmount() {
        return shippingDiscountAmount;
    }

    public String getState() {
        return state;
    }

    public String getStatus() {
        return status;
    }

    public double getSubTotal() {
        return subTotal;
    }

    public long getTotalQtyOrdered() {
        return totalQtyOrdered;
    }

    public List<KeyValuePairModel> getVirtualInfo() {
        return virtualInfo;
    }

    /**
     * Setters assign directly with no checks, so negative numbers or null strings are stored as
     * given.
     */
    public void setAwb(String awb) {
        this.awb = awb;
    }

    public void setBillingAddressId(long billingAddressId) {
        this.billingAddressId = billingAddressId;
    }

    public void setConstDateText(String constDateText) {
        this.constDateText = constDateText;
    }

    public void setDiscountAmount(long discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setExpectedTime(String expectedTime) {
        this.expectedTime = expectedTime;
    }

    public void setFinishCreated(String finishCreated) {
        this.finishCreated = finishCreated;
    }

    public void setGrandTotal(long grandTotal) {
        this.grandTotal = grandTotal;
    }

    /**
     * Stores the given list reference as is; null is accepted and kept.
     */
    public void setHistoryAddresses(List<OrderHistoryAddressModel> historyAddresses) {
        this.historyAddresses = historyAddresses;
    }

    public void setHistoryProducts(List<OrderHistoryProductModel> historyProducts) {
        this.historyProducts = historyProducts;
    }

    public void setHistoryStatuses(List<OrderHistoryStatusModel> historyStatuses) {
        this.historyStatuses = historyStatuses;
    }

    public void setIncrementId(String incrementId) {
        this.incrementId = incrementId;
    }

    public void setInvoiceCreated(String invoiceCreated) {
        this.invoiceCreated = invoiceCreated;
    }

    public void setKurir(String kurir) {
        this.kurir = kurir;
    }

    public void setOrderCreated(String orderCreated) {
        this.orderCreated = orderCreated;
    }

    public void setOrderUpdated(String orderUpdated) {
        this.orderUpdated = orderUpdated;
    }

    public void setPrepareCreated(String prepareCreated) {
        this.prepareCreated = prepareCreated;
    }

    public void setPulsaInfoObject(PulsaInfoObject pulsaInfoObject) {
        this.pulsaInfoObject = pulsaInfoObject;
    }

    public void setPulsaPhoneNumber(String pulsaPhoneNumber) {
        this.pulsaPhoneNumber = pulsaPhoneNumber;
    }

    public void setShipmentCreated(String shipmentCreated) {
        this.shipmentCreated = shipmentCreated;
    }

    public void setShippingAddressId(long shippingAddressId) {
        this.shippingAddressId = shippingAddressId;
    }

    public void setShippingAmount(long shippingAmount) {
        this.shippingAmount = shippingAmount;
    }

    public void setShippingDesc(String shippingDesc) {
        this.shippingDesc = shippingDesc;
    }

    public void setShippingDiscountAmount(long shippingDiscountAmount) {
        this.shippingDiscountAmount = shippingDiscountAmount;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubTotal(double subTotal) {
        this.subTotal = subTotal;
    }

    public void setTotalQtyOrdered(long totalQtyOrdered) {
        this.totalQtyOrdered = totalQtyOrdered;
    }

    public void setVirtualInfo(List<KeyValuePairModel> virtualInfo) {
        this.virtualInfo = virtualInfo;
    }
}
