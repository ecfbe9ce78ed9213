/*
 * Models one shipment group at checkout. Gson fills the annotated fields from the JSON, and a few
 * unannotated fields are kept as well. The group links the seller data, the item list and the list
 * of shipment options, and getSelectedShipmentMethod scans those options for the one whose
 * selected flag is set. getErrorMessage and getUniqueId fill in a value when theirs is missing and
 * store it back, so their first call changes the object. getUniqueId needs deliveryNo to be set
 * before it is first read.
 */
package com.syrira.apps.data.models.response.checkout;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ShipmentResponse
{
    @SerializedName("addressId")
    public long addressId;

    public boolean ambilDiTokoSelected;

    @SerializedName("baseDeliveryFee")
    public double baseDeliveryFee;

    @SerializedName("billingName")
    public String billingName;

    @SerializedName("canPickup")
    public boolean canPickup;

    @SerializedName("companyId")
    public long companyId;

    /**
     * deliveryFee, baseDeliveryFee and deliveryFeeDiscount are separate values taken from the
     * JSON. This class does no arithmetic between them.
     */
    @SerializedName("deliveryFee")
    public double deliveryFee;

    @SerializedName("deliveryFeeDiscount")
    public double deliveryFeeDiscount;

    @SerializedName("deliveryId")
    public long deliveryId;

    @SerializedName("deliveryMethod")
    public String deliveryMethod;

    @SerializedName("deliveryNo")
    public String deliveryNo;

    @SerializedName("deliveryStatus")
    public String deliveryStatus;

    @SerializedName("deliveryStore")
    public String deliveryStore;

    @SerializedName("deliveryType")
    public String deliveryType;

    @SerializedName("deliveryTypeInfo")
    public String deliveryTypeInfo;

    /**
     * Starts as null, but getErrorMessage turns null into an empty string, so callers using the
     * getter never see null.
     */
    @SerializedName("errorMessage")
    public String errorMessage = null;

    @SerializedName("items")
    public List<ItemResponse> items;

    /**
     * These four fields have no annotation either. Under default naming Gson matches them by field
     * name, and they stay null when the JSON lacks them.
     */
    public String pengambilanKeterangan;
    public String pengambilanNama;

    public String pengirimanKeterangan;
    public String pengirimanNama;

    @SerializedName("sellerData")
    public SellerDataResponse sellerData;

    /**
     * This is the list that getSelectedShipmentMethod scans. A null or empty list means no option
     * is chosen.
     */
    @SerializedName("shipmentMethods")
    public List<ShipmentMethodResponse> shipmentMethods;

    @SerializedName("shippingName")
    public String shippingName;

    /**
     * The three subtotal amounts are stored as sent. None of them is computed from the others
     * here.
     */
    @SerializedName("subtotal")
    public double subtotal;

    @SerializedName("subtotalAmountFinal")
    public double subtotalAmountFinal;

    @SerializedName("subtotalDiscount")
    public double subtotalDiscount;

    @SerializedName("supportMultiFC")
    public boolean supportMultiFC;

    @SerializedName("uniqueId")
    public String uniqueId;

    public long getAddressId() {
        return addressId;
    }

    public double getBaseDeliveryFee() {
        return baseDeliveryFee;
    }

    public String getBillingName() {
        return billingName;
    }

    public long getCompanyId() {
        return companyId;
    }

    public double getDeliveryFee() {
        return deliveryFee;
    }

    public double getDeliveryFeeDiscount() {
        return deliveryFeeDiscount;
    }

    public long getDeliveryId() {
        return deliveryId;
    }

    public String getDeliveryMethod() {
        return deliveryMethod;
    }

    public String getDeliveryNo() {
        return deliveryNo;
    }

    public String getDeliveryStatus() {
        return deliveryStatus;
    }

    public String getDeliveryStore() {
        return deliveryStore;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public String getDeliveryTypeInfo() {
        return deliveryTypeInfo;
    }

    /**
     * Writes "" back into the field on the first call, so a null from the JSON or from
     * setErrorMessage(null) reads as empty. For example, a response without "errorMessage" returns
     * "".
     */
    public String getErrorMessage() {
        if (errorMessage == null)
            errorMessage = "";
        return errorMessage;
    }

    public List<ItemResponse> getItems() {
        return items;
    }

    public String getPengambilanKeterangan() {
        return pengambilanKeterangan;
    }

    public String getPengambilanNama() {
        return pengambilanNama;
    }

    public String getPengirimanKeterangan() {
        return pengirimanKeterangan;
    }

    public String getPengirimanNama() {
        return pengirimanNama;
    }

    // Returns the last method flagged as selected, or null if none is
    public ShipmentMethodResponse getSelectedShipmentMethod()
    {
        // A null list and an empty list both return null before the loop runs.
        if (getShipmentMethods() == null)
            return null;
        if (getShipmentMethods().isEmpty())
            return null;
        ShipmentMethodResponse result = null;
        // Each selected entry overwrites the previous result. With options [A selected, B, C
        // selected] the result is C, and with none selected it stays null. The loop reads the
        // selected field directly rather than calling isSelected.
        for (ShipmentMethodResponse shipmentMethod : getShipmentMethods())
        {
            if (shipmentMethod.selected)
                result = shipmentMethod;
        }

        return result;
    }

    public SellerDataResponse getSellerData() {
        return sellerData;
    }

    public List<ShipmentMethodResponse> getShipmentMethods() {
        return shipmentMethods;
    }

    public String getShippingName() {
        return shippingName;
    }

    public double getSubtotal() {
        return subtotal;
    }

    public double getSubtotalAmountFinal() {
        return subtotalAmountFinal;
    }

    public double getSubtotalDiscount() {
        return subtotalDiscount;
    }

    // Falls back to the delivery number when no unique id is set
    public String getUniqueId() {
        // Null falls back to deliveryNo. If deliveryNo is also null, the length check is skipped
        // and null is returned.
        if (uniqueId == null)
            uniqueId = deliveryNo;
        // An empty id is also replaced: uniqueId "" with deliveryNo "D1" returns "D1". The result
        // is stored in uniqueId, so a later setDeliveryNo does not change what this returns unless
        // setUniqueId resets the field. An empty deliveryNo leaves the id empty.
        if (uniqueId != null && uniqueId.length() < 1)
            uniqueId = deliveryNo;
        return uniqueId;
    }

    public boolean isAmbilDiTokoSelected() {
        return ambilDiTokoSelected;
    }

    public boolean isCanPickup() {
        return canPickup;
    }

    public boolean isSupportMultiFC() {
        return supportMultiFC;
    }

    public void setAddressId(long addressId) {
        this.addressId = addressId;
    }

    public void setAmbilDiTokoSelected(boolean ambilDiTokoSelected) {
        this.ambilDiTokoSelected = ambilDiTokoSelected;
    }

    public void setBaseDeliveryFee(double baseDeliveryFee) {
        this.baseDeliveryFee = baseDeliveryFee;
    }

    public void setBillingName(String billingName) {
        this.billingName = billingName;
    }

    public void setCanPickup(boolean canPickup) {
        this.canPickup = canPickup;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public void setDeliveryFee(double deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public void setDeliveryFeeDiscount(double deliveryFeeDiscount) {
        this.deliveryFeeDiscount = deliveryFeeDiscount;
    }

    public void setDeliveryId(long deliveryId) {
        this.deliveryId = deliveryId;
    }

    public void setDeliveryMethod(String deliveryMethod) {
        this.deliveryMethod = deliveryMethod;
    }

    public void setDeliveryNo(String deliveryNo) {
        this.deliveryNo = deliveryNo;
    }

    public void setDeliveryStatus(String deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public void setDeliveryStore(String deliveryStore) {
        this.deliveryStore = deliveryStore;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public void setDeliveryTypeInfo(String deliveryTypeInfo) {
        this.deliveryTypeInfo = deliveryTypeInfo;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setItems(List<ItemResponse> items) {
        this.items = items;
    }

    public void setPengambilanKeterangan(String pengambilanKeterangan) {
        this.pengambilanKeterangan = pengambilanKeterangan;
    }

    public void setPengambilanNama(String pengambilanNama) {
        this.pengambilanNama = pengambilanNama;
    }

    public void setPengirimanKeterangan(String pengirimanKeterangan) {
        this.pengirimanKeterangan = pengirimanKeterangan;
    }

    public void setPengirimanNama(String pengirimanNama) {
        this.pengirimanNama = pengirimanNama;
    }

    public void setSellerData(SellerDataResponse sellerData) {
        this.sellerData = sellerData;
    }

    /**
     * Replaces the whole list. The selected choice then comes from the flags in the new list.
     */
    public void setShipmentMethods(List<ShipmentMethodResponse> shipmentMethods) {
        this.shipmentMethods = shipmentMethods;
    }

    public void setShippingName(String shippingName) {
        this.shippingName = shippingName;
    }

    public void setSubtotal(double subtotal) {
        this.subtotal = subtotal;
    }

    public void setSubtotalAmountFinal(double subtotalAmountFinal) {
        this.subtotalAmountFinal = subtotalAmountFinal;
    }

    public void setSubtotalDiscount(double subtotalDiscount) {
        this.subtotalDiscount = subtotalDiscount;
    }

    public void setSupportMultiFC(boolean supportMultiFC) {
        this.supportMultiFC = supportMultiFC;
    }

    /**
     * Setting null or "" makes the next getUniqueId fall back to deliveryNo again.
     */
    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }
}
