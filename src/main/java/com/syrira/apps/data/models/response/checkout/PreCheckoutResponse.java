/*
 * Holds the pre-checkout summary parsed by Gson: an order number, ponta messages and points, the
 * amount, discount, final, max delivery discount and voucher totals, the addresses with a selected
 * one, customer info and the shipment list. The address entries are AddressResponse objects, so
 * their coordinates are read through haveLatLng and getLatLng. campaign carries no serialized name
 * and starts as null. All other members are direct getters and setters over these fields.
 */
package com.syrira.apps.data.models.response.checkout;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import unnamed.Campaign;

public class PreCheckoutResponse {

    @SerializedName("orderNo")
    public String orderNo;
    /**
     * Initialised to "" so that a response without either message key leaves an empty string
     * rather than null. This works because Gson keeps field initialisers when it builds the object
     * through the no-argument constructor. An explicit JSON null still replaces the default.
     */
    @SerializedName("pontaMessagePositive")
    public String pontaMessagePositive = "";
    @SerializedName("pontaMessageNegative")
    public String pontaMessageNegative = "";
    /**
     * The totals are doubles and default to 0.0 when absent. The class only stores them and does
     * not compute one from another.
     */
    @SerializedName("pontaPoint")
    public double pontaPoint;
    @SerializedName("totalAmount")
    public double totalAmount;
    @SerializedName("totalDiscount")
    public double totalDiscount;
    @SerializedName("totalAmountFinal")
    public double totalAmountFinal;
    @SerializedName("totalMaxDeliveryDiscount")
    public double totalMaxDeliveryDiscount;
    @SerializedName("voucherAmount")
    public double voucherAmount;

    @SerializedName("addresses")
    public List<AddressResponse> addresses;
    /**
     * Held separately from the addresses list. Nothing here links it to an entry of that list or
     * to the selected flag on AddressResponse.
     */
    @SerializedName("selectedAddress")
    public AddressResponse selectedAddress;
    @SerializedName("customerInfo")
    public CustomerInfoResponse customerInfo;
    @SerializedName("shipments")
    public List<ShipmentResponse> shipments;

    public Campaign campaign = null;

    public PreCheckoutResponse() {
    }

    public List<AddressResponse> getAddresses() {
        return addresses;
    }

    public CustomerInfoResponse getCustomerInfo() {
        return customerInfo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPontaMessageNegative() {
        return pontaMessageNegative;
    }

    public String getPontaMessagePositive() {
        return pontaMessagePositive;
    }

    public double getPontaPoint() {
        return pontaPoint;
    }

    public AddressResponse getSelectedAddress() {
        return selectedAddress;
    }

    public List<ShipmentResponse> getShipments() {
        return shipments;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public double getTotalAmountFinal() {
        return totalAmountFinal;
    }

    public double getTotalDiscount() {
        return totalDiscount;
    }

    public double getTotalMaxDeliveryDiscount() {
        return totalMaxDeliveryDiscount;
    }

    public double getVoucherAmount() {
        return voucherAmount;
    }

    public void setAddresses(List<AddressResponse> addresses) {
        this.addresses = addresses;
    }

    public void setCustomerInfo(CustomerInfoResponse customerInfo) {
        this.customerInfo = customerInfo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPontaMessageNegative(String pontaMessageNegative) {
        this.pontaMessageNegative = pontaMessageNegative;
    }

    public void setPontaMessagePositive(String pontaMessagePositive) {
        this.pontaMessagePositive = pontaMessagePositive;
    }

    public void setPontaPoint(double pontaPoint) {
        this.pontaPoint = pontaPoint;
    }

    public void setSelectedAddress(AddressResponse selectedAddress) {
        this.selectedAddress = selectedAddress;
    }

    public void setShipments(List<ShipmentResponse> shipments) {
        this.shipments = shipments;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalAmountFinal(double totalAmountFinal) {
        this.totalAmountFinal = totalAmountFinal;
    }

    public void setTotalDiscount(double totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public void setTotalMaxDeliveryDiscount(double totalMaxDeliveryDiscount) {
        this.totalMaxDeliveryDiscount = totalMaxDeliveryDiscount;
    }

    public void setVoucherAmount(double voucherAmount) {
        this.voucherAmount = voucherAmount;
    }
}
